/*
 * Click listener for the workout level screen that, on each tap, passes the fragment's activity
 * and the SixPackExeActivity class to NV.o.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SixPackExeActivity;

class WorkoutLevelSixPackClick implements View.OnClickListener
{
	final WorkoutLevelFragment fragment;
	
	WorkoutLevelSixPackClick(final WorkoutLevelFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), SixPackExeActivity.class);
	}
}
