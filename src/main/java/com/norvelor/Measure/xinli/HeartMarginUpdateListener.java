/*
 * Slides the result activity's heart marker sideways: on each animation frame it copies the
 * animator's int value into the view's left margin and reapplies the params to relayout.
 */
package com.norvelor.Measure.xinli;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class HeartMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final XinliYiyuzhengResultActivity activity;

    HeartMarginUpdateListener(XinliYiyuzhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        Integer value = (Integer) animation.getAnimatedValue();
        // The casts require mHeartView to sit in a LinearLayout and the animator to be built with
        // ofInt.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)activity.mHeartView.getLayoutParams();
        lp.leftMargin = value;
        activity.mHeartView.setLayoutParams(lp);
    }
}
