/*
 * Click handler that opens the single-series HistoryBarChartActivity via NV.o. It passes type
 * xinliKangya and the localized name from cc_data_xinli_kangya as alternating key-value extras.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 心理・抗压能力・柱状图
 * 
 */
class PsychKangyaHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychKangyaHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class,
				"type", "xinliKangya", 
				"type_name", fragment.getString(R.string.cc_data_xinli_kangya));
	}

}
