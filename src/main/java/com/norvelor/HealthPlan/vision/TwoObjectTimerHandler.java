/*
 * Handler that, on any message, removes pending posts of timeunnable from the two-object screen's
 * timehandler; the message content is ignored.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class TwoObjectTimerHandler extends Handler
{

	private final VisionTrainTwoObjectActivity activity;

	TwoObjectTimerHandler(VisionTrainTwoObjectActivity activity)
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
