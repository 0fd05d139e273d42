/*
 * Click handler that starts XinliZibiDirectMeasureActivity with an explicit Intent from the
 * fragment's host activity; no extras are attached and no result is awaited.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.xinli.XinliZibiDirectMeasureActivity;

/**
 * 心理・自闭直录入事件
 * 
 */
class PsychZibiMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychZibiMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), XinliZibiDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
