/*
 * Click handler that passes hearing-value entry to the fragment's addListenData method and holds
 * nothing besides the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 听力记录数值录入事件
 * 
 */
class ListenDataAddListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	ListenDataAddListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addListenData();
	}
	
}
