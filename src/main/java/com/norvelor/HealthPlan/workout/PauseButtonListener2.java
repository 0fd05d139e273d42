/*
 * Button click handler that only forwards to the activity's pauseExe, the same call
 * PauseOverlayListener makes.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class PauseButtonListener2 implements View.OnClickListener {

    final WorkoutDayActivity activity;

    PauseButtonListener2(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseExe();
    }
}
