/*
 * Click handler that opens the single-series HistoryBarChartActivity via NV.o. It passes type
 * lungsBreath and the localized lung-function name as alternating key-value extras.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 肺功能记录・柱状图
 * 
 */
class LungsBreathHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	LungsBreathHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class,
				"type", "lungsBreath", 
				"type_name", fragment.getString(R.string.cc_data_lungsbreath));
	}

}
