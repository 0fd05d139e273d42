/*
 * Finishes a calendar slide: when the animation ends, it shifts the shown date according to the
 * view's mMoveDirect and resets both drawing offsets to zero.
 */
package com.norvelor.DataRecorder;

import android.animation.Animator;

class CalenderAnimatorListener implements Animator.AnimatorListener {
	final CalenderViewWithoutLayout view;

	CalenderAnimatorListener(CalenderViewWithoutLayout i_view) {
		view = i_view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// A value of 1 shifts right and -1 shifts left; any other value, such as 0, only resets
		// the offsets.
		if (view.mMoveDirect == 1) {
			view.MoveDateRight();
		} else if (view.mMoveDirect == -1) {
			view.MoveDateLeft();
		}
		// The offsets are cleared after the date shift so the view is drawn from its resting
		// position again.
		view.mStartPosX = 0;
		view.mStartPosY = 0;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
