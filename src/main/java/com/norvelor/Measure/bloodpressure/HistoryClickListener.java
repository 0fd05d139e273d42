/*
 * Click handler that opens the blood pressure history chart screen from the result activity.
 */
package com.norvelor.Measure.bloodpressure;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryGrapActivity;

class HistoryClickListener implements View.OnClickListener {

	final BloodPressureResultActivity activity;

	HistoryClickListener(BloodPressureResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HistoryGrapActivity.openHistoryGrapActivity_BloodPressure(activity);
	}
}
