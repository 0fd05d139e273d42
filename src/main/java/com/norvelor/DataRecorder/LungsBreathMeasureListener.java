/*
 * Click handler that starts LungsBreathDirectMeasureActivity with an explicit Intent built from
 * the fragment's host activity, carrying no extras and awaiting no result.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;

/**
 * 肺功能记录直录入事件
 * 
 */
class LungsBreathMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	LungsBreathMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), LungsBreathDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
