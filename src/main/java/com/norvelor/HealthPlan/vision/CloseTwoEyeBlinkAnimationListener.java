/*
 * After the animation it listens to ends, waits a random delay and then posts the task that hides
 * the ball. This only happens while the activity's training state is on. The start and repeat
 * callbacks do nothing.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import java.util.Random;

class CloseTwoEyeBlinkAnimationListener implements AnimationListener {

	final VisionTrainCloseTwoEyeActivity activity;
	
	CloseTwoEyeBlinkAnimationListener(VisionTrainCloseTwoEyeActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if(activity.mState){
			Random rand= new Random(System.currentTimeMillis());
		    // nextInt(1500) gives 0..1499, so the delay is 1500..2999 ms; for example, 700 gives
		    // 2200 ms.
		    int oneindex = rand.nextInt(1500);
		    new Handler().postDelayed(new CloseTwoEyeHideBallTask(CloseTwoEyeBlinkAnimationListener.this), 1500+oneindex);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}
