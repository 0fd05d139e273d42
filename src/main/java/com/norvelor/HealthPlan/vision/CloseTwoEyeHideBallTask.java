/*
 * A delayed step of the close-two-eyes cycle. If training is still on, it plays sound ID 1, starts
 * the hide animation on the ball cover, and one second later clears the activity's busy flag.
 */
package com.norvelor.HealthPlan.vision;

import android.os.Handler;

class CloseTwoEyeHideBallTask implements Runnable {

	final CloseTwoEyeBlinkAnimationListener listener;
	
	CloseTwoEyeHideBallTask(CloseTwoEyeBlinkAnimationListener l) {
		listener = l;
	}	
	
	@Override
	public void run() {
		if(listener.activity.mState){
			listener.activity.soundPool.play(1, 1, 1, 0, 0, 1);
			listener.activity.mBallCover.startAnimation(listener.activity.mAnimationHide);
			new Handler().postDelayed(new CloseTwoEyeResetActioningTask(this), 1000);
		}
	}
}
