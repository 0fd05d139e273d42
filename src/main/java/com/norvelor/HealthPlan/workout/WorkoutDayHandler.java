/*
 * Halts the workout's timer loop: any message, whatever it holds, removes pending posts of
 * timeunnable from the activity's timehandler.
 */
package com.norvelor.HealthPlan.workout;

import android.os.Handler;
import android.os.Message;

class  WorkoutDayHandler extends Handler {

    final WorkoutDayActivity activity;

    WorkoutDayHandler(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.timehandler.removeCallbacks(activity.timeunnable);
    }
}
