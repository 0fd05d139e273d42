/*
 * Delayed job that shows the result activity's interstitial once it has finished loading; until
 * then, it calls showNewInterstitialAD again for another attempt.
 */
package com.norvelor.Measure.vision;

class SeruoInterstitialRunnable implements Runnable {
    final VisionSeruoResultActivity activity;

    SeruoInterstitialRunnable(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.mInterstitialAd.isLoaded()) {
                activity.mInterstitialAd.show();
            } else {
                activity.showNewInterstitialAD();
            }
        } catch (Exception ex) {
        }
    }
}
