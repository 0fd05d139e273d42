/*
 * Hides the ball cover view when the animation this listens to finishes, so the cover ends up
 * invisible. The start and repeat callbacks are ignored.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class CloseTwoEyeCoverAnimationListener implements AnimationListener {

	final VisionTrainCloseTwoEyeActivity activity;
	
	CloseTwoEyeCoverAnimationListener(VisionTrainCloseTwoEyeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.mBallCover.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}
