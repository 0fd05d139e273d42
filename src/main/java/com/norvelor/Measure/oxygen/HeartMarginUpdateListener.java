/*
 * Moves the result page's heart view sideways by applying each animated integer as its left
 * margin.
 */
package com.norvelor.Measure.oxygen;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * 血氧结果页面，更新心跳增加动画的margin值
 */
class HeartMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final OxygenResultActivity activity;

    HeartMarginUpdateListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that produces Integer values, and the params cast needs the
        // heart view to sit inside a LinearLayout.
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.mHeartView.getLayoutParams();
        lp.leftMargin = value;
        // Setting the params again requests a new layout, so the margin change takes effect.
        activity.mHeartView.setLayoutParams(lp);
    }
}
