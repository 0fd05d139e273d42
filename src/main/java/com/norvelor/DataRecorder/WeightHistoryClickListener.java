/*
 * On click, passes the activity, HistoryBarChartActivity and the pairs type = "weight", type_name
 * = the cc_data_weight string and data_add_measure = false to NV.o.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class WeightHistoryClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	WeightHistoryClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class, "type",
				"weight", "type_name",
				fragment.getString(R.string.cc_data_weight),
				"data_add_measure", false);
	}
}
