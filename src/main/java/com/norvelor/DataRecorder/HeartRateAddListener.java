/*
 * Click handler that passes heart-rate entry to the fragment's addHeartRateData method and keeps
 * no state of its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 心率记录录入事件
 * 
 */
class HeartRateAddListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	HeartRateAddListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addHeartRateData();
	}
	
}
