package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the chart library (com.github.mikephil.charting), which can't be had here: an easing
 * curve that ObjectAnimator takes as its interpolator.
 */
public interface EasingInterpolator extends TimeInterpolator {
}
