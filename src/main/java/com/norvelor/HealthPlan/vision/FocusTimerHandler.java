/*
 * On any message, removes the activity's pending timer runnable from its tick handler, halting the
 * repeating per-second task.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class FocusTimerHandler extends Handler {

	final VisionTrainFocusActivity activity;
	
	FocusTimerHandler(VisionTrainFocusActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.timehandler.removeCallbacks(activity.timeunnable);
	}
	
}
