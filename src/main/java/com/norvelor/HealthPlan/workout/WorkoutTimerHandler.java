/*
 * Handler that, on any message, cancels pending posts of the action-info activity's timeunnable on
 * its timehandler, whatever the message carries.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class WorkoutTimerHandler extends Handler {
	
final WorkoutActionInfoActivity activity;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates it.
 */
WorkoutTimerHandler(WorkoutActionInfoActivity activity){
	this.activity = activity;
}

@Override
public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.timehandler.removeCallbacks(activity.timeunnable);
}

	
	
	
}
