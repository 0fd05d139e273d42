/*
 * Click listener that, on each tap, passes the HealthPlanFragment's activity and the
 * ABSExeActivity class to NV.o.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class HealthPlanAbsClick implements View.OnClickListener
{
	final HealthPlanFragment fragment;
	
	HealthPlanAbsClick(final HealthPlanFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), ABSExeActivity.class);
	}
}
