/*
 * On click, passes the activity, HistoryBubbleChartActivity and the pairs type = "visionSemang"
 * and type_name = the cc_data_vision_semang string to NV.o.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class VisionSemangHistoryClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionSemangHistoryClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		NV.o(fragment.getActivity(), HistoryBubbleChartActivity.class, "type",
				"visionSemang", "type_name",
				fragment.getString(R.string.cc_data_vision_semang));
	}
}
