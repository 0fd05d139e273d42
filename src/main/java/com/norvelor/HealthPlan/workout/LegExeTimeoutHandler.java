/*
 * For any message it receives, it removes pending posts of the activity's timeunnable from
 * timehandler, whatever the message holds.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class LegExeTimeoutHandler extends Handler {
    final LegExeActivity activity;

    LegExeTimeoutHandler(LegExeActivity who) {
        activity = who;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.activity.timehandler.removeCallbacks(this.activity.timeunnable);
    }
}
