/*
 * Click handler that forwards a tap to the result screen's gotoShareApp.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	ShareAppClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.gotoShareApp();
	}
}
