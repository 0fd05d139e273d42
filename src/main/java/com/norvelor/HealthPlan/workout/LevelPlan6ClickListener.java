/*
 * Handles a tap on plan 6: passes the activity, WorkoutPlanListActivity, the level type under "z4"
 * and the number 6 under "z0" to NV.o.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class LevelPlan6ClickListener implements View.OnClickListener {

    final WorkoutLevelActivity activity;

    LevelPlan6ClickListener(WorkoutLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, WorkoutPlanListActivity.class, "z4", activity.mLevelType, "z0", 6);
    }
}
