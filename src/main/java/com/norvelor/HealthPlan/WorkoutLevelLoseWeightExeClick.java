/*
 * Click listener that, on each tap, passes the WorkoutLevelFragment's activity and the
 * LoseWeightTrainExericeActivity class to NV.o instead of building an Intent itself.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;

class WorkoutLevelLoseWeightExeClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelLoseWeightExeClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), LoseWeightTrainExericeActivity.class);
	}
}
