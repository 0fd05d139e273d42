/*
 * Shows the result page's interstitial ad if one has loaded, or otherwise calls
 * showNewInterstitialAD on the activity. Any exception thrown while doing so is caught and
 * dropped, so the caller never sees ad failures.
 */
package com.norvelor.Measure.oxygen;

/**
 * 血氧结果页面，播放插页广告，未加载时重新请求
 */
class InterstitialAdRunnable implements Runnable {

    final OxygenResultActivity activity;

    InterstitialAdRunnable(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Nothing is shown or requested once the activity is finishing.
            if (activity.isFinishing()) {
                return;
            }
            if (activity.mInterstitialAd.isLoaded()) {
                activity.mInterstitialAd.show();
            } else {
                activity.showNewInterstitialAD();
            }
        } catch (Exception e) {
        }
    }
}
