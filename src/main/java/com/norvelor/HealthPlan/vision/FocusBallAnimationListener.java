/*
 * Chains the ball's animations: whenever an animation it listens to ends, the ball starts the
 * activity's hide animation. The start and repeat events are ignored.
 */
package com.norvelor.HealthPlan.vision;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class FocusBallAnimationListener implements AnimationListener {

	final VisionTrainFocusActivity activity;
	
	FocusBallAnimationListener(VisionTrainFocusActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.mBall.startAnimation(activity.mAnimationHide);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}
