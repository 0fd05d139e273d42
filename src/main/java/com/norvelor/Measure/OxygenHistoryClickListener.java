/*
 * Click handler for BodyWaveResultActivity that passes NV.o the activity, the history bar chart
 * class, "type" set to "oxygen" and "type_name" set to the localized oxygen label.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class OxygenHistoryClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	OxygenHistoryClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View arg0) {
		NV.o(activity, HistoryBarChartActivity.class, "type","oxygen", "type_name",activity.getString(R.string.cc_data_oxygen));
	}
}
