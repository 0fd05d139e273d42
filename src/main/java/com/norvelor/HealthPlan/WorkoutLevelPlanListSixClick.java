/*
 * Click listener that passes the fragment's activity, WorkoutPlanListActivity and two key-value
 * pairs to NV.o: "z4" with the current mLevelType and "z0" with 6.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.WorkoutPlanListActivity;

class WorkoutLevelPlanListSixClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelPlanListSixClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), WorkoutPlanListActivity.class, "z4", fragment.mLevelType, "z0", 6);
	}
}
