/*
 * Picks the exercise screen for the level type: the HIIT, ABS, ASS and LEG constants map to
 * SevenHIITActivity, ABSExeActivity, ASSExeActivity and LegExeActivity, each passed to NV.o with
 * the activity.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class LevelStartClickListener implements View.OnClickListener {

    final WorkoutLevelActivity activity;

    LevelStartClickListener(WorkoutLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mLevelType must be non-null; a type matching none of the four constants makes the click
        // do nothing.
        if (activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_HIIT)) {
            NV.o(activity, SevenHIITActivity.class);
        } else if (activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ABS)) {
            NV.o(activity, ABSExeActivity.class);
        } else if (activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_ASS)) {
            NV.o(activity, ASSExeActivity.class);
        } else if (activity.mLevelType.equals(WorkoutLevelActivity.LEVEL_TYPE_LEG)) {
            NV.o(activity, LegExeActivity.class);
        }
    }
}
