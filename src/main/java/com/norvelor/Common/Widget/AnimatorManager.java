package com.norvelor.Common.Widget;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Runs one animation that drives several views together: every added view gets the same progress,
 * from 0 to 1, after a delay of afterDuration and over duration milliseconds.
 */
public class AnimatorManager implements ValueAnimator.AnimatorUpdateListener {

    /**
     * A view that can draw itself part way through its animation.
     */
    public interface SyncAnimator {
        void setAnimationProgress(float progress);
    }

    private final ArrayList<SyncAnimator> mAnimators = new ArrayList<SyncAnimator>();
    private long mDuration = 1000;
    private long mAfterDuration = 0;
    private ValueAnimator mAnimator;

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setAfterDuration(long afterDuration) {
        mAfterDuration = afterDuration;
    }

    public void addSyncAnimator(SyncAnimator animator) {
        if (!mAnimators.contains(animator)) {
            mAnimators.add(animator);
        }
    }

    /**
     * Stops a running animation and leaves the views in their final state.
     */
    public void clear() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setProgress(1f);
    }

    public void start() {
        clear();
        setProgress(0f);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.setStartDelay(mAfterDuration);
        mAnimator.setInterpolator(new EaseOutInterpolator());
        mAnimator.addUpdateListener(this);
        mAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setProgress((Float) animation.getAnimatedValue());
    }

    private void setProgress(float progress) {
        for (SyncAnimator animator : mAnimators) {
            animator.setAnimationProgress(progress);
        }
    }
}
