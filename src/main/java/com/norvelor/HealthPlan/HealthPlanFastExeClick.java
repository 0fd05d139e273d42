/*
 * Click listener for the health plan screen that, on each tap, passes the fragment's activity and
 * the FastExeActivity class to NV.o.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.FastExeActivity;

class HealthPlanFastExeClick implements View.OnClickListener
{
	final HealthPlanFragment fragment;
	
	HealthPlanFastExeClick(final HealthPlanFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), FastExeActivity.class);
	}
}
