/*
 * Ends an oxygen measurement when its animation finishes. It passes the fragment's last rate to
 * finishMeasurement and stops the arc mask.
 */
package com.fennonex.cardioface;

import android.animation.Animator;

class OxygenAnimatorListener implements Animator.AnimatorListener {
    final OxygenFragment fragment;

    OxygenAnimatorListener(OxygenFragment oxygenFragment) {
        fragment = oxygenFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!fragment.cancelled) {
            // The value reported is whatever curHr held at the moment the animation ended.
            fragment.finishMeasurement(fragment.curHr);
            fragment.mArcViewMask.stopAnimation();
            fragment.mArcViewMask.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
