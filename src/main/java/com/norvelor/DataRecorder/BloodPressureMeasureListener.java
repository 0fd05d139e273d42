/*
 * Click handler that starts BloodPressureDirectMeasureActivity with an explicit Intent built from
 * the fragment's host activity, with no extras and no awaited result.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.bloodpressure.BloodPressureDirectMeasureActivity;

/**
 * 血压记录直录入事件
 * 
 */
class BloodPressureMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	BloodPressureMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), BloodPressureDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
