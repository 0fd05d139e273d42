/*
 * Click listener for the health plan screen that, on each tap, passes the fragment's activity and
 * the SixPackExeActivity class to NV.o.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SixPackExeActivity;

class HealthPlanSixPackClick implements View.OnClickListener
{
	final HealthPlanFragment fragment;
	
	HealthPlanSixPackClick(final HealthPlanFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), SixPackExeActivity.class);
	}
}
