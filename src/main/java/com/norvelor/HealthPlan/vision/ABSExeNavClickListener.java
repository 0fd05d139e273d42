/*
 * Click handler on the training result screen that finishes that screen and then passes it, with
 * ABSExeActivity's class, to NV.o.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class ABSExeNavClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	ABSExeNavClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
		NV.o(activity, ABSExeActivity.class);
	}
}
