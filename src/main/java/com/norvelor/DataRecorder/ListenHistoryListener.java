/*
 * Click handler that opens HistoryTwoBarChartActivity via NV.o with type listen, the localized
 * hearing name and two unit labels. The low label goes left and the high label right, the opposite
 * order to the blood-pressure handler.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 听力记录・柱状图
 * 
 */
class ListenHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	ListenHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryTwoBarChartActivity.class,
				"type", "listen", 
				"type_name", fragment.getString(R.string.cc_data_listen),
				"unit_left", fragment.getString(R.string.cc_data_listen_low),
				"unit_right", fragment.getString(R.string.cc_data_listen_high));
	}

}
