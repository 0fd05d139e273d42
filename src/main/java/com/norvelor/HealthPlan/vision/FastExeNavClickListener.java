/*
 * Click handler on the training result screen that finishes that screen and then passes it, with
 * FastExeActivity's class, to NV.o.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.FastExeActivity;

class FastExeNavClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	FastExeNavClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
		NV.o(activity, FastExeActivity.class);
	}
}
