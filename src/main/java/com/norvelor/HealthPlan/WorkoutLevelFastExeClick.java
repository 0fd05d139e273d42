/*
 * Click listener for the workout level screen that, on each tap, passes the fragment's activity
 * and the FastExeActivity class to NV.o.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.FastExeActivity;

class WorkoutLevelFastExeClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelFastExeClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), FastExeActivity.class);
	}
}
