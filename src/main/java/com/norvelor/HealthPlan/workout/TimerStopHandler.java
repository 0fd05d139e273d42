/*
 * Handler that, on any message, cancels pending posts of the six-pack activity's timeunnable on
 * its timehandler, whatever the message carries.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class TimerStopHandler extends Handler {
	
final SixPackExeActivity activity;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates it.
 */
TimerStopHandler(SixPackExeActivity activity){
	this.activity = activity;
}

@Override
public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.timehandler.removeCallbacks(activity.timeunnable);
}

	
	
	
}
