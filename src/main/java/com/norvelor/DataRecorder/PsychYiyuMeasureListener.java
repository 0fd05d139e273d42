/*
 * Click handler that starts XinliYiyuDirectMeasureActivity with an explicit Intent from the
 * fragment's host activity, without extras or an awaited result.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.xinli.XinliYiyuDirectMeasureActivity;

/**
 * 心理・抑郁直录入事件
 * 
 */
class PsychYiyuMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychYiyuMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), XinliYiyuDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
