/*
 * Click handler that calls NV.o with HistoryBubbleChartActivity and two key-value pairs. The type
 * key is set to visionSemang, and type_name is set to the localized semang data name.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryBubbleChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

class VisionSemangResultHistoryClickListener implements View.OnClickListener {

	final VisionSemangResultActivity activity;

	VisionSemangResultHistoryClickListener(VisionSemangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, HistoryBubbleChartActivity.class, "type",
				"visionSemang", "type_name", activity.getString(R.string.cc_data_vision_semang));
	}

}
