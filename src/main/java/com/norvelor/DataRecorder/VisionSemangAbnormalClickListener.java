/*
 * Records an abnormal "visionSemang" result for the calendar's selected day: it enables the first
 * text view, disables the second, writes the entry with the extra "type:hand;", then calls
 * updateVisonSemangData on the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.R;

class VisionSemangAbnormalClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionSemangAbnormalClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mVisonSemangTxt.setEnabled(true);
		fragment.mVisonSemangTxt2.setEnabled(false);
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(), "visionSemang",
				fragment.getString(R.string.cc_data_disnormal),
				"type:hand;", fragment.mCalender.getSelectedCalendar());
		fragment.updateVisonSemangData();
	}
}
