/*
 * Shows the result activity's interstitial ad if it has loaded, and otherwise asks the activity
 * for a new one.
 */
package com.norvelor.Measure.breatheRate;

class BreathRateInterstitialRunnable implements Runnable {
	BreathRateResultActivity activity;
	BreathRateInterstitialRunnable(BreathRateResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Any exception, such as a null ad object, is swallowed, so the posted task cannot crash.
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
