/*
 * Click handler that starts ListenDirectMeasureActivity with an explicit Intent from the
 * fragment's host activity, without extras or an awaited result.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.listening.ListenDirectMeasureActivity;

/**
 * 听力记录直接测量事件
 * 
 */
class ListenMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	ListenMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ListenDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
