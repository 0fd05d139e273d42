/*
 * Click handler that passes blood-pressure entry to the fragment's addBloodPressureData method and
 * holds no state besides the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 血压记录录入事件
 * 
 */
class BloodPressureAddListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	BloodPressureAddListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addBloodPressureData();
	}
	
}
