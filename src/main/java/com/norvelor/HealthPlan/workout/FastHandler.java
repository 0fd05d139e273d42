/*
 * On any message, removes every pending post of the activity's timeunnable from timehandler, so a
 * repeating tick posted as that runnable stops.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class FastHandler extends Handler {
    final FastExeActivity activity;

    FastHandler(FastExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.timehandler.removeCallbacks(activity.timeunnable);
    }
}
