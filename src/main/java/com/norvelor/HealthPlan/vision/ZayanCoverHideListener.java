/*
 * Animation listener that sets the Zayan screen's ball cover to INVISIBLE when the animation it
 * watches ends.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;
import android.view.animation.Animation;

class ZayanCoverHideListener implements Animation.AnimationListener
{

	private final VisionTrainZayanActivity activity;

	ZayanCoverHideListener(VisionTrainZayanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		activity.mBallCover.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public void onAnimationStart(Animation animation)
	{

	}
}
