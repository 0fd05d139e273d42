/*
 * Starts the sound fragment's breath-rate check when its start control is clicked.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

class BreathRateStartTestListener implements OnClickListener {
	BreathRateSoundFragment fragment;
	BreathRateStartTestListener(BreathRateSoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startTestCheck();
		
	}
}
