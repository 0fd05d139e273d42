/*
 * Click handler that forwards every click to the six-pack activity's pauseExe and ignores the
 * clicked view.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
	
	final SixPackExeActivity activity;

	PauseClickListener(SixPackExeActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.pauseExe();
	}
	
	
	
}
