/*
 * Click handler that calls NV.o with the leg activity, WorkoutLevelActivity's class, the key "z4"
 * and the abs level type whenever its view is tapped.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class LegExeAbsLevelClickListener implements View.OnClickListener {
    final LegExeActivity activity;

    LegExeAbsLevelClickListener(LegExeActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		NV.o(activity, WorkoutLevelActivity.class, "z4", 
				WorkoutLevelActivity.LEVEL_TYPE_ABS);
	}
};
