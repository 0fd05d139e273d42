/*
 * Click handler on the result screen that finishes it and then passes it, with
 * VisionTrainFocusActivity's class, to NV.o.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

class FocusNavClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	FocusNavClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
		NV.o(activity, VisionTrainFocusActivity.class);
	}
}
