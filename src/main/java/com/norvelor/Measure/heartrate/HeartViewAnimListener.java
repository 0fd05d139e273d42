/*
 * Slides HeartrateResultActivity's mHeartView sideways: on each animation frame, the animator's
 * Integer value becomes the view's left margin.
 */
package com.norvelor.Measure.heartrate;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class HeartViewAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final HeartrateResultActivity activity;

    HeartViewAnimListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ofInt does; any other value type fails this
        // cast.
        Integer marginLeft = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.mHeartView.getLayoutParams();
        layoutParams.leftMargin = marginLeft.intValue();
        // Reassigning the params requests a new layout; changing leftMargin alone would not move
        // the view.
        this.activity.mHeartView.setLayoutParams(layoutParams);
    }
}
