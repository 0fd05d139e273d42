/*
 * Click handler that starts HeartRateDirectMeasureActivity with an explicit Intent from the
 * fragment's host activity; no extras are attached and no result is awaited.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.heartrate.HeartRateDirectMeasureActivity;

/**
 * 心率记录直录入事件
 * 
 */
class HeartRateMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	HeartRateMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), HeartRateDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
