/*
 * Click handler that sends a right d-pad key press to the ABS exercise activity's cover flow.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class AbsCoverFlowRightListener implements View.OnClickListener {
	
	final ABSExeActivity activity;

	AbsCoverFlowRightListener(ABSExeActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// Only the key code matters to this call; the KeyEvent argument is passed as null.
		activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
	
	
	
}
