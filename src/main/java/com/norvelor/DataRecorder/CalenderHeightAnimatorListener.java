/*
 * Animator update listener that, on every frame, copies the animated value into the calendar
 * view's layout height.
 */
package com.norvelor.DataRecorder;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class CalenderHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final DataRecorderFragment fragment;

    CalenderHeightAnimatorListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes an integer animator such as ValueAnimator.ofInt, because float values
        // would throw ClassCastException here.
        Integer h = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = this.fragment.mCalender.getLayoutParams();
        params.height = h;
        this.fragment.mCalender.setLayoutParams(params);
    }
}
