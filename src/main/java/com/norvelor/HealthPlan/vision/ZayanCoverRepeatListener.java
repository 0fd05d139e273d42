/*
 * Animation listener that, when its animation ends, waits a random delay and then runs
 * ZayanCoverDelayedShowTask, which starts the cover's hide animation.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.view.animation.Animation;

import java.util.Random;

class ZayanCoverRepeatListener implements Animation.AnimationListener
{

	/**
	 * Package-private so ZayanCoverDelayedShowTask can reach the activity through this listener.
	 */
	final VisionTrainZayanActivity activity;

	ZayanCoverRepeatListener(VisionTrainZayanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		Random rand = new Random(System.currentTimeMillis());
		// nextInt(500) gives 0 to 499, so the delay is 100 to 599 ms.
		int delayTime = rand.nextInt(500) + 100;
		Handler mHandler = new Handler();
		mHandler.postDelayed(new ZayanCoverDelayedShowTask(this), delayTime);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

    }
    @Override
    public void onAnimationStart(Animation animation) {

    }
}
