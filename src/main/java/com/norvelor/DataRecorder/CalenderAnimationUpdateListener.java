/*
 * Feeds each frame's integer animator value into the calendar view's horizontal offset mStartPosX,
 * then requests a redraw.
 */
package com.norvelor.DataRecorder;

import android.animation.ValueAnimator;

class CalenderAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {// 变化监听器
	final CalenderViewWithoutLayout view;

	CalenderAnimationUpdateListener(CalenderViewWithoutLayout i_view) {
		view = i_view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {// 这个函数返回变化过程中的值
		// The cast needs an integer animator, such as one from ValueAnimator.ofInt; any other
		// value type throws ClassCastException here.
		Integer val = (Integer) animation.getAnimatedValue();

		view.mStartPosX = val;
		view.invalidate();
	}
}
