/*
 * Click handler that forwards every click to the six-pack activity's startExe and ignores the
 * clicked view.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	
	final SixPackExeActivity activity;

	StartClickListener(SixPackExeActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.startExe();
	}
	
	
	
}
