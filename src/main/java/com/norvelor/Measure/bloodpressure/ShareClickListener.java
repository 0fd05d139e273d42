/*
 * Click handler that hands sharing off to the result activity's gotoShareApp.
 */
package com.norvelor.Measure.bloodpressure;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final BloodPressureResultActivity activity;

	ShareClickListener(BloodPressureResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoShareApp();
	}
}
