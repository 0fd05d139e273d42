/*
 * Animation listener for the blind-move training screen: when the animation it is attached to
 * ends, it starts the screen's mAnimationHide on the ball view.
 */
package com.norvelor.HealthPlan.vision;

import android.view.animation.Animation;

class BlindMoveBallHideListener implements Animation.AnimationListener
{

	private final VisionTrainBlindMoveActivity activity;

	BlindMoveBallHideListener(VisionTrainBlindMoveActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		activity.mBall.startAnimation(activity.mAnimationHide);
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
