/*
 * On any message, removes the activity's pending tick runnable from the timer handler, stopping
 * the per-second loop.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class ExerciseTimerHandler extends Handler {

	final VisionTrainExericeActivity activity;
	
	ExerciseTimerHandler(VisionTrainExericeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.timehandler.removeCallbacks(activity.timeunnable);  
	}
	
}
