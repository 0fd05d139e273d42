/*
 * Ends a sound breath-rate test when the fragment's timing animation finishes: the check is
 * stopped, its data stored, the result page shown and the arc view halted. The other animator
 * callbacks do nothing.
 */
package com.norvelor.Measure.breatheRate;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class BreathRateAnimEndListener implements AnimatorListener {
	BreathRateSoundFragment fragment;
	BreathRateAnimEndListener(BreathRateSoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		// Android's Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled run
		// still reaches these steps.
		fragment.stopTestCheck();
		fragment.storeCheckData();
		fragment.showResultPage();
		fragment.mArcView.stopAnimation();
		fragment.mArcView.clearAnimation();
		
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}

}
