/*
 * Click handler that starts XinliKangyaDirectMeasureActivity with an explicit Intent built from
 * the fragment's host activity, carrying no extras and awaiting no result.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.xinli.XinliKangyaDirectMeasureActivity;

/**
 * 心理・抗压能力直录入事件
 * 
 */
class PsychKangyaMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychKangyaMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), 
				XinliKangyaDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
