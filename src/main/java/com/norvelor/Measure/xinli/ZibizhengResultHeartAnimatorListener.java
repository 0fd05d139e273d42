/*
 * Slides the heart marker along its row. On each animation frame it sets the marker's left margin
 * to the animator's current integer value.
 */
package com.norvelor.Measure.xinli;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class ZibizhengResultHeartAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultHeartAnimatorListener(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as an ofInt animator does; any other value
        // type throws a ClassCastException here.
        Integer x = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams lp_heart1 = (LinearLayout.LayoutParams) this.activity.mHeartView.getLayoutParams();
        lp_heart1.leftMargin = x.intValue();
        this.activity.mHeartView.setLayoutParams(lp_heart1);
    }
}
