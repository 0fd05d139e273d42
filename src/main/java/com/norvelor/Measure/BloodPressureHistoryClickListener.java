/*
 * Click handler for BodyWaveResultActivity that hands the activity to HistoryTwoBarChartActivity's
 * blood-pressure history opener, leaving the result activity running.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.DataRecorder.MPChart.HistoryTwoBarChartActivity;

class BloodPressureHistoryClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	BloodPressureHistoryClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		HistoryTwoBarChartActivity.openHistoryBarActivity_BloodPressure(activity);
	}
}
