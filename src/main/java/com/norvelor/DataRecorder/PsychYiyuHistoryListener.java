/*
 * Click handler that opens HistoryBubbleChartActivity via NV.o. It passes type xinliYiyu and the
 * localized name from cc_data_xinli_yiyu as alternating key-value extras.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 抑郁・泡泡图
 * 
 */
class PsychYiyuHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychYiyuHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBubbleChartActivity.class,
				"type", "xinliYiyu", 
				"type_name", fragment.getString(R.string.cc_data_xinli_yiyu));
	}

}
