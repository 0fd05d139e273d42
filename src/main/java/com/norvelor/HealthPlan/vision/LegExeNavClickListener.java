/*
 * Click handler on the training result screen that finishes that screen and then passes it, with
 * LegExeActivity's class, to NV.o.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.LegExeActivity;

class LegExeNavClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	LegExeNavClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
		NV.o(activity, LegExeActivity.class);
	}
}
