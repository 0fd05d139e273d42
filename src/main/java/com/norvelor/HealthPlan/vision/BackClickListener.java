/*
 * Click handler that finishes the result screen and then also calls its onBackPressed, in that
 * order.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

class BackClickListener implements View.OnClickListener
{

	private final VisionTrainResultActivity activity;

	BackClickListener(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
		activity.onBackPressed();
	}
}
