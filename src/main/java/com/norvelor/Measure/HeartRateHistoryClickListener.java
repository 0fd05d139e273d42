/*
 * Click handler for BodyWaveResultActivity that passes NV.o the activity, the history bar chart
 * class, "type" set to "heartRate" and "type_name" set to the localized heart-rate label.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class HeartRateHistoryClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	HeartRateHistoryClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, HistoryBarChartActivity.class, "type","heartRate", "type_name",activity.getString(R.string.cc_data_heartrate));
	}
}
