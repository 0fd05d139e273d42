/*
 * Click handler that marks the xinliYiyu record normal. It flips the text views' enabled states
 * and writes the normal string for the calendar's selected date, tagged type:hand;.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 抑郁・正常
 * 
 */
class PsychYiyuNormalListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychYiyuNormalListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// This is the opposite of the abnormal handler: mXinliYiyuTxt2 becomes enabled and
		// mXinliYiyuTxt disabled.
		fragment.mXinliYiyuTxt2.setEnabled(true);
		fragment.mXinliYiyuTxt.setEnabled(false);
		
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(),
				"xinliYiyu",
				fragment.getString(R.string.cc_data_normal),
				"type:hand;",
				fragment.mCalender.getSelectedCalendar());
		
		// Refreshing after the write lets the fragment show the value just stored.
		fragment.updateXinliYiyuData();
	}
	
}
