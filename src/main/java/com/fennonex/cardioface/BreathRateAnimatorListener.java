/*
 * Finishes a breath-rate measurement when its progress animation ends, passing the fragment's
 * latest curHr and stopping the spinner. When the cancelled flag is set, the end is ignored and no
 * result is produced.
 */
package com.fennonex.cardioface;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class BreathRateAnimatorListener implements AnimatorListener {
	final BreathRateCardioFragment fragment;

	BreathRateAnimatorListener(BreathRateCardioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Animator also calls onAnimationEnd after a cancel, so this flag is what tells a
		// completed run from a stopped one.
		if (!fragment.cancelled) {
			fragment.finishMeasurement(fragment.curHr);
			fragment.mArcViewMask.stopAnimation();// 停止菊花図
			fragment.mArcViewMask.clearAnimation();// 不让圆圈继续旋转
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
