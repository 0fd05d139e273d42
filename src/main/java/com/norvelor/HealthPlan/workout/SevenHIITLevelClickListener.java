/*
 * Click handler that calls NV.o with the HIIT activity, WorkoutLevelActivity's class, the key "z4"
 * and the HIIT level type.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class SevenHIITLevelClickListener implements View.OnClickListener {
    final SevenHIITActivity activity;

    SevenHIITLevelClickListener(SevenHIITActivity who) {
        activity = who;
    }

	@Override
	public void onClick(View v) {
		NV.o(activity, WorkoutLevelActivity.class, "z4", 
				WorkoutLevelActivity.LEVEL_TYPE_HIIT);
	}
};
