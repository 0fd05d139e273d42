/*
 * Posted by showNewInterstitialAD. Unless the activity is finishing, it shows the interstitial if
 * it has loaded, or else schedules another try 2.5 s later; any exception is ignored.
 */
package com.norvelor.Measure.heartrate;

class InterstitialShowRunnable implements Runnable {
    final HeartrateResultActivity activity;

    InterstitialShowRunnable(HeartrateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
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
