/*
 * Runnable posted by ZayanCoverRepeatListener that starts the Zayan screen's hide animation on the
 * ball cover, reaching the activity through that listener.
 */
package com.norvelor.HealthPlan.vision;

class ZayanCoverDelayedShowTask implements Runnable {

    private final ZayanCoverRepeatListener owner;

    ZayanCoverDelayedShowTask(ZayanCoverRepeatListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mBallCover.startAnimation(owner.activity.mAnimationHide);
    }
}
