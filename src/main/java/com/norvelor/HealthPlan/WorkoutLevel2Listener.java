/*
 * Handles clicks on the mLevel2 row of WorkoutLevelFragment.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.WorkoutPlanListActivity;

class WorkoutLevel2Listener implements View.OnClickListener {

	final WorkoutLevelFragment fragment;

	WorkoutLevel2Listener(WorkoutLevelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// mLevelType is read at click time, so NV.o receives the fragment's current workout type
		// together with the constant 2.
		NV.o(fragment.getActivity(),
				WorkoutPlanListActivity.class,
				"z4",
				fragment.mLevelType,
				"z0", 2);

	}

}
