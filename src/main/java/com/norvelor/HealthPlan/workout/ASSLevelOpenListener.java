/*
 * Click handler for the butt exercise screen; every click navigates through NV to
 * WorkoutLevelActivity, passing LEVEL_TYPE_ASS under the key "z4".
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import com.norvelor.G7Annotation.Navigator.NV;

/**
 * Opens the level list of the butt plans.
 */
class ASSLevelOpenListener implements View.OnClickListener {
    final ASSExeActivity activity;

    ASSLevelOpenListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(activity, WorkoutLevelActivity.class, "z4", WorkoutLevelActivity.LEVEL_TYPE_ASS);
    }
}
