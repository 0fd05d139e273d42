/*
 * Click handler that opens HistoryBubbleChartActivity via NV.o. It passes type visonSeruo and the
 * localized name from cc_data_vision_seruo as alternating key-value extras.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 视力记录·历史
 * 
 */
class VisonSeruoHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisonSeruoHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The type string must match the key the abnormal handler writes with, or the chart would
		// read a different record set.
		NV.o(fragment.getActivity(), HistoryBubbleChartActivity.class,
				"type", "visonSeruo", "type_name", fragment.getString(R.string.cc_data_vision_seruo));
	}

}
