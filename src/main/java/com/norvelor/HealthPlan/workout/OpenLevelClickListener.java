/*
 * On click, passes the activity, WorkoutLevelActivity and the current level type under key "z4" to
 * NV.o, without finishing this activity.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class OpenLevelClickListener implements View.OnClickListener {

    final WorkoutDayActivity activity;

    OpenLevelClickListener(WorkoutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, WorkoutLevelActivity.class, "z4", activity.mLevelType);
    }
}
