/*
 * Click handler that passes entry for this psych measure to the fragment's addXinliKangyaData
 * method, with no state of its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 心理・抗压能力录入事件
 * 
 */
class PsychKangyaAddListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychKangyaAddListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addXinliKangyaData();
	}
	
}
