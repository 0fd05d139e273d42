/*
 * Forwards a click on the share control to the result activity's gotoShareApp.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

class BreathRateShareListener implements OnClickListener {
	BreathRateResultActivity activity;
	BreathRateShareListener(BreathRateResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoShareApp();
		
	}

}
