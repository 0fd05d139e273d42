/*
 * When run, shows the interstitial if it has loaded, otherwise calls showNewInterstitialAD; any
 * exception, including one from a null mInterstitialAd, is caught and dropped.
 */
package com.norvelor.Measure.xinli;

class InterstitialRunnable implements Runnable {
    final XinliYiyuzhengResultActivity activity;

    InterstitialRunnable(XinliYiyuzhengResultActivity activity) {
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
        } catch (Exception e) {

        }
    }
}
