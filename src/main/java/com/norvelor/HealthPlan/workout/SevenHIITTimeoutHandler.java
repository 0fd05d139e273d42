/*
 * On any message, removes pending posts of the activity's timeunnable from timehandler, whatever
 * the message holds.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class SevenHIITTimeoutHandler extends Handler {
    final SevenHIITActivity activity;

    SevenHIITTimeoutHandler(SevenHIITActivity who) {
        activity = who;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.timehandler.removeCallbacks(activity.timeunnable);
    }
}
