/*
 * Delayed task for the interstitial ad: it returns if the activity is finishing, shows the ad when
 * it has loaded, otherwise calls the activity's showNewInterstitialAD again, and swallows any
 * exception.
 */
package com.norvelor.Measure.lungsbreathe;

class ShowInterstitialRunnable implements Runnable {
	final LungsBreatheResultActivity activity;
	
	ShowInterstitialRunnable(LungsBreatheResultActivity activity){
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
