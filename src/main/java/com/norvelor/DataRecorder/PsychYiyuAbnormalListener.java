/*
 * Click handler that marks the xinliYiyu record abnormal. It flips the two text views' enabled
 * states and writes the abnormal string for the calendar's selected date, tagged type:hand;.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 抑郁・抑郁
 * 
 */
class PsychYiyuAbnormalListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychYiyuAbnormalListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// This is the mirror of PsychYiyuNormalListener, so after this click mXinliYiyuTxt is
		// enabled and mXinliYiyuTxt2 is disabled.
		fragment.mXinliYiyuTxt.setEnabled(true);
		fragment.mXinliYiyuTxt2.setEnabled(false);
		
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(),
				"xinliYiyu",
				fragment.getString(R.string.cc_data_disnormal),
				"type:hand;",
				fragment.mCalender.getSelectedCalendar());
		
		// The refresh runs after the write so the fragment reads the value just stored.
		fragment.updateXinliYiyuData();
	}
	
}
