/*
 * Click handler that opens the single-series HistoryBarChartActivity via NV.o, passing a type key
 * and the localized name from cc_data_xuezhi.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 血脂・柱状图
 * 
 */
class BodyWaveHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	BodyWaveHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// This is the only history handler here that sends data_add_edit, and it sends false.
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class,
				"type", "kkk", 
				"type_name", fragment.getString(R.string.cc_data_xuezhi),
				"data_add_edit", false);
	}

}
