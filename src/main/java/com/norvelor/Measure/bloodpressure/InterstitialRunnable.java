/*
 * Deferred task that shows the activity's interstitial ad if it has loaded, and otherwise asks the
 * activity to show a new one.
 */
package com.norvelor.Measure.bloodpressure;

class InterstitialRunnable implements Runnable {

	final BloodPressureResultActivity activity;

	InterstitialRunnable(BloodPressureResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Any exception is caught and dropped, including the NullPointerException thrown when
		// mInterstitialAd is still null.
		try {
			if (activity.mInterstitialAd.isLoaded()) {
				activity.mInterstitialAd.show();
			} else {
				activity.showNewInterstitialAD();
			}
		} catch (Exception e) {}
	}
	
}
