/*
 * Handler that, on any message, removes pending posts of timeunnable from the random-ball screen's
 * timehandler; the message content is ignored.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

class TimerStopHandler extends Handler
{

	private final VisionTrainRandomBallActivity activity;

	TimerStopHandler(VisionTrainRandomBallActivity activity)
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
