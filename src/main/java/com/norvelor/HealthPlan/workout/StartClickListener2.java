/*
 * Click handler that only forwards to the activity's startExe, the counterpart of the two pause
 * listeners.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class StartClickListener2 implements View.OnClickListener {

    final WorkoutDayActivity activity;

    StartClickListener2(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startExe();
    }
}
