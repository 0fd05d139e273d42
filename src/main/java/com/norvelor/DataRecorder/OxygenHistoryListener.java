/*
 * Click handler that opens the single-series HistoryBarChartActivity via NV.o. It passes type
 * oxygen and the localized oxygen name as alternating key-value extras.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 血氧浓度记录・柱状图
 * 
 */
class OxygenHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	OxygenHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class,
				"type", "oxygen", 
				"type_name", fragment.getString(R.string.cc_data_oxygen));
	}

}
