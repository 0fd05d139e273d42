/*
 * On any message, removes the pending timer runnable from the activity's timer handler, which
 * stops the repeating tick.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class CloseTwoEyeTimerHandler extends Handler {

	final VisionTrainCloseTwoEyeActivity activity;
	
	CloseTwoEyeTimerHandler(VisionTrainCloseTwoEyeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.timehandler.removeCallbacks(activity.timeunnable);
	}
	
}
