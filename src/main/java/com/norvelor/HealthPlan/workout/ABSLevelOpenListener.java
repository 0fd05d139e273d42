/*
 * Click handler for the abs exercise screen; every click navigates through NV to
 * WorkoutLevelActivity, passing LEVEL_TYPE_ABS under the key "z4".
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import com.norvelor.G7Annotation.Navigator.NV;

/**
 * Opens the level list of the abs plans.
 */
class ABSLevelOpenListener implements View.OnClickListener {
    final ABSExeActivity activity;

    ABSLevelOpenListener(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_ABS);
    }
}
