/*
 * On any message, removes the activity's pending timer runnable from its timer handler, so sending
 * one message stops the per-second tick.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class BlindMoveTimerHandler extends Handler {

	final VisionTrainBlindMoveActivity activity;
	
	BlindMoveTimerHandler(VisionTrainBlindMoveActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.timehandler.removeCallbacks(activity.timeunnable);
	}
	
}
