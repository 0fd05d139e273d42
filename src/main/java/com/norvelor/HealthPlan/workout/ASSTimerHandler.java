/*
 * Handler for ASSExeActivity whose messages all mean the same thing: drop the pending tick. The
 * finish task sends it a message.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

/**
 * Any message stops the activity's per-second tick.
 */
class ASSTimerHandler extends Handler {
    final ASSExeActivity activity;

    ASSTimerHandler(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The message content is ignored; only posts of timeunnable that have not run yet are
        // removed.
        activity.timehandler.removeCallbacks(activity.timeunnable);
    }
}
