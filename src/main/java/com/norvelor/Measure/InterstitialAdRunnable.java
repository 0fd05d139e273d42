/*
 * Runnable for the result screen's interstitial ad that does nothing once the activity is
 * finishing, shows the ad if it is loaded, and otherwise calls showNewInterstitialAD; any
 * exception is caught and ignored.
 */
package com.norvelor.Measure;

class InterstitialAdRunnable implements Runnable {

	final BodyWaveResultActivity activity;
	
	InterstitialAdRunnable(BodyWaveResultActivity activity) {
		this.activity=activity;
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
