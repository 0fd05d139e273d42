/*
 * Records a normal "visionSemang" result for the calendar's selected day: it enables the second
 * text view, disables the first, writes the entry with the extra "type:hand;", then calls
 * updateVisonSemangData on the fragment.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.R;

class VisionSemangNormalClickListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisionSemangNormalClickListener(DataRecorderFragment i_fragment) {
		fragment = i_fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mVisonSemangTxt2.setEnabled(true);
		fragment.mVisonSemangTxt.setEnabled(false);
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(), "visionSemang",
				fragment.getString(R.string.cc_data_normal), "type:hand;",
				fragment.mCalender.getSelectedCalendar());
		fragment.updateVisonSemangData();
	}
}
