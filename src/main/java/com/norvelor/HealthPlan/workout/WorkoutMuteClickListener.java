/*
 * Each click flips mbMute, which the tick runnable checks before every beep, then calls
 * setActionBar with the new value set.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class WorkoutMuteClickListener implements View.OnClickListener {

    final WorkoutDayActivity activity;

    WorkoutMuteClickListener(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mbMute = !activity.mbMute;
        activity.setActionBar();
    }
}
