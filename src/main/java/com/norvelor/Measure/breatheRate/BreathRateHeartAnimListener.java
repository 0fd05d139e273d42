/*
 * Slides the result screen's heart marker sideways by copying each animated value into its left
 * margin.
 */
package com.norvelor.Measure.breatheRate;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.widget.LinearLayout;

class BreathRateHeartAnimListener implements AnimatorUpdateListener {
	BreathRateResultActivity activity;
	BreathRateHeartAnimListener(BreathRateResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Integer values, as ValueAnimator.ofInt does, and the heart
		// view's parent must be a LinearLayout, or these casts throw.
		Integer leftMargin = (Integer) animation.getAnimatedValue();
		android.widget.LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.mHeartView
				.getLayoutParams();
		layoutParams.leftMargin = leftMargin;
		// Setting the params again is what triggers a new layout with the changed margin.
		activity.mHeartView.setLayoutParams(layoutParams);
	}
}
