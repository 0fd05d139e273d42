/*
 * Click handler that opens HistoryTwoBarChartActivity through NV.o. It passes alternating
 * key-value extras: type bloodPressure, the localized name, and the high and low labels as the
 * left and right units.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

/**
 * 血压记录・柱状图
 * 
 */
class BloodPressureHistoryListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	BloodPressureHistoryListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The string lookups go through the fragment's resources, so the fragment must be attached
		// to an activity when clicked.
		NV.o(fragment.getActivity(), HistoryTwoBarChartActivity.class,
				"type", "bloodPressure", 
				"type_name", fragment.getString(R.string.cc_data_bloodpress),
				"unit_left", fragment.getString(R.string.cc_data_bloodpress_high),
				"unit_right", fragment.getString(R.string.cc_data_bloodpress_low));
	}

}
