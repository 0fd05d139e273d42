/*
 * On click, passes the activity, HistoryBarChartActivity and the pairs type = "visionValue" and
 * type_name = the cc_data_vision_value string to NV.o.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class VisionValueHistoryClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionValueHistoryClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBarChartActivity.class, "type",
				"visionValue", "type_name",
				fragment.getString(R.string.cc_data_vision_value));
	}
}
