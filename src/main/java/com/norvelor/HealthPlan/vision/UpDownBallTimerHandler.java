/*
 * Handler that, on any message, removes pending posts of timeunnable from the up-down ball
 * screen's timehandler; the message content is ignored.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class UpDownBallTimerHandler extends Handler
{

	private final VisionTrainUpDownBallActivity activity;

	UpDownBallTimerHandler(VisionTrainUpDownBallActivity activity)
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
