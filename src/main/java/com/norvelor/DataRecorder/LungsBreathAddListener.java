/*
 * Click handler that passes lung-function entry to the fragment's addLungsBreathData method and
 * keeps no state of its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 肺功能记录录入事件
 * 
 */
class LungsBreathAddListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	LungsBreathAddListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addLungsBreathData();
	}
	
}
