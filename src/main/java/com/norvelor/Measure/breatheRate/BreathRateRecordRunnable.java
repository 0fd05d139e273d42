/*
 * Starts the sound fragment's recorder when run, if one exists.
 */
package com.norvelor.Measure.breatheRate;

class BreathRateRecordRunnable implements Runnable {
	BreathRateSoundFragment fragment;
	BreathRateRecordRunnable(BreathRateSoundFragment breathRateSoundFragment) {
		this.fragment = breathRateSoundFragment;
	}

	@Override
	public void run() {
		if (fragment.mRecord != null) {
			fragment.mRecord.start();
		}
	}

}
