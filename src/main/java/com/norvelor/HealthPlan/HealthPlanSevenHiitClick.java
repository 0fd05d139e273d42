/*
 * Click listener for the health plan screen that, on each tap, passes the fragment's activity and
 * the SevenHIITActivity class to NV.o.
 */
package com.norvelor.HealthPlan;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class HealthPlanSevenHiitClick implements View.OnClickListener
{
	final HealthPlanFragment fragment;
	
	HealthPlanSevenHiitClick(final HealthPlanFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		NV.o(fragment.getActivity(), SevenHIITActivity.class);
	}
}
