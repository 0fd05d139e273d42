/*
 * Click listener that builds an explicit Intent from the fragment's activity to
 * VisionTrainExericeActivity and starts it through the fragment, so each tap opens that screen.
 */
package com.norvelor.HealthPlan;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainExericeActivity;

class HealthPlanVisionExerciseClick implements View.OnClickListener
{
	final HealthPlanFragment fragment;
	
	HealthPlanVisionExerciseClick(final HealthPlanFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), VisionTrainExericeActivity.class);
		fragment.startActivity(intent);
	}
}
