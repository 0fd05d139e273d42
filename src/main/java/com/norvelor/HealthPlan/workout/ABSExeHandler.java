/*
 * Halts the activity's timer loop: any message, whatever it holds, removes pending posts of
 * timeunnable from the activity's timehandler, so no further tick runs.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class ABSExeHandler extends Handler {

    final ABSExeActivity activity;

    ABSExeHandler(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.timehandler.removeCallbacks(activity.timeunnable);
    }
}
