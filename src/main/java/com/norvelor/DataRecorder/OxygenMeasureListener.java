/*
 * Click handler that starts OxygenDirectMeasureActivity with an explicit Intent from the
 * fragment's host activity; no extras are attached and no result is awaited.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.oxygen.OxygenDirectMeasureActivity;

/**
 * 血氧记录直录入事件
 * 
 */
class OxygenMeasureListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	OxygenMeasureListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), OxygenDirectMeasureActivity.class);
		fragment.startActivity(intent);
	}
	
}
