package com.norvelor.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a whole number; start() counts it up from 0.
 */
public class CYNumberSwitcher extends TextView implements AnimatorManager.SyncAnimator, ValueAnimator.AnimatorUpdateListener {
    private int mNumber;

    public CYNumberSwitcher(Context context) {
        super(context);
    }

    public CYNumberSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getNumber() {
        return mNumber;
    }

    public void setNumber(int number) {
        mNumber = number;
        setText(String.valueOf(number));
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new EaseOutInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setAnimationProgress((Float) animation.getAnimatedValue());
    }

    @Override
    public void setAnimationProgress(float progress) {
        setText(String.valueOf(Math.round(mNumber * progress)));
    }
}
