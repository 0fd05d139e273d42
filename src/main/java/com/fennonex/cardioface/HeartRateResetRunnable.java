/*
 * Puts the heart-rate arc mask back to its starting state and hides the second guide text.
 */
package com.fennonex.cardioface;

import android.view.View;

class HeartRateResetRunnable implements Runnable {
    final HeartRateFragment fragment;

    HeartRateResetRunnable(HeartRateFragment heartRateFragment) {
        fragment = heartRateFragment;
    }

    @Override
    public void run() {
        fragment.mArcViewMask.stopAnimation();
        // The arc is set to 270 degrees after its animation is stopped, so a running animation
        // cannot move it again.
        fragment.mArcViewMask.setDegreeTo(270);
        fragment.mGuideTxt2.setVisibility(View.INVISIBLE);
    }
}
