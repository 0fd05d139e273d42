/*
 * Mute toggle for the six-pack screen: each click flips the mute flag and then calls setActionBar.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class MuteClickListener implements View.OnClickListener {
	
	final SixPackExeActivity activity;

	MuteClickListener(SixPackExeActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// The flag flips before setActionBar runs, so that call sees the new value.
		activity.mbMute = !activity.mbMute;
		activity.setActionBar();
	}
	
	
	
}
