/*
 * Click handler that opens the single-series HistoryBarChartActivity via NV.o. It passes type
 * heartRate and the localized heart-rate name as alternating key-value extras, with no
 * data_add_edit key.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 心率记录・柱状图
 * 
 */
class HeartRateHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	HeartRateHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class,
				"type", "heartRate", 
				"type_name", fragment.getString(R.string.cc_data_heartrate));
	}

}
