/*
 * Passes HistoryBarChartActivity to NV.o with the breathRate type and a localized title. The type
 * is the same key the measurement code uses when it writes records.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class BreathRateHistoryListener implements OnClickListener {
	BreathRateResultActivity activity;
	BreathRateHistoryListener(BreathRateResultActivity activity2) {
		activity = activity2;
	}
	@Override
	public void onClick(View v) {
		NV.o(activity, HistoryBarChartActivity.class, "type", "breathRate",
				"type_name", 
				activity.getString(R.string.cc_data_breathrate) );
		
	}

}
