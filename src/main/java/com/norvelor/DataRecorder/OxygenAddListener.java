/*
 * Click handler that passes blood-oxygen entry to the fragment's addOxygenData method and holds no
 * state besides the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 血氧记录录入事件
 * 
 */
class OxygenAddListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	OxygenAddListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addOxygenData();
	}
	
}
