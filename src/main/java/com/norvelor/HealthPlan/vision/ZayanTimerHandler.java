/*
 * Handler that, on any message, removes pending posts of timeunnable from the Zayan screen's
 * timehandler; the message content is ignored.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class ZayanTimerHandler extends Handler
{

	private final VisionTrainZayanActivity activity;

	ZayanTimerHandler(VisionTrainZayanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		activity.timehandler.removeCallbacks(activity.timeunnable);
	}
}
