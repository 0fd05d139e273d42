/*
 * Plays sound ID 2, makes the ball cover visible and starts its show animation; the timer task
 * posts it after a random delay.
 */
package com.norvelor.HealthPlan.vision;

import android.view.View;

class CloseTwoEyeShowBallTask implements Runnable {

	final CloseTwoEyeTimerTask timerTask;
	
	CloseTwoEyeShowBallTask(CloseTwoEyeTimerTask task) {
		timerTask = task;
	}
	
	@Override
	public void run() {
		timerTask.activity.soundPool.play(2, 1, 1, 0, 0, 1);
		timerTask.activity.mBallCover.setVisibility(View.VISIBLE);
		timerTask.activity.mBallCover.startAnimation(timerTask.activity.mAnimationShow);
	}
}
