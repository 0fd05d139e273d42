/*
 * Shows the activity's interstitial ad if one is loaded; otherwise it calls showNewInterstitialAD.
 * Any exception thrown along the way is caught and ignored.
 */
package com.norvelor.Measure.xinli;

class ZibizhengResultInterstitialRunnable implements Runnable
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultInterstitialRunnable(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (this.activity.mInterstitialAd.isLoaded()) {
                this.activity.mInterstitialAd.show();
            } else {
                this.activity.showNewInterstitialAD();
            }
        } catch (Exception e) {
        }
    }
}
