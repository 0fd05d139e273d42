/*
 * Records a normal result for the calendar's selected day: it enables the second text view,
 * disables the first, writes the entry with the extra "type:hand;", then calls
 * updateVisonSeruoData on the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.R;

class VisionSeruoNormalClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionSeruoNormalClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mVisonSeruoTxt2.setEnabled(true);
		fragment.mVisonSeruoTxt.setEnabled(false);
		// The key is spelled "visonSeruo"; any reader of these records must use this exact string.
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(), "visonSeruo", fragment.getString(R.string.cc_data_normal),
				"type:hand;", fragment.mCalender.getSelectedCalendar());
		fragment.updateVisonSeruoData();
	}
}
