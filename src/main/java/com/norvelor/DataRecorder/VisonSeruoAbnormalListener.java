/*
 * Click handler that marks the visonSeruo record abnormal. It enables mVisonSeruoTxt, disables
 * mVisonSeruoTxt2 and writes the abnormal string for the calendar's selected date, tagged
 * type:hand;.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 异常处理事件・视力异常
 * 
 */
class VisonSeruoAbnormalListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	VisonSeruoAbnormalListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mVisonSeruoTxt.setEnabled(true);
		fragment.mVisonSeruoTxt2.setEnabled(false);
		
		// The date comes from the calendar's current selection, so the record lands on whichever
		// day is selected, not necessarily today.
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(),
				"visonSeruo",
				fragment.getString(R.string.cc_data_disnormal),
				"type:hand;",
				fragment.mCalender.getSelectedCalendar());
		
		// The refresh runs after the write so the fragment shows the stored value.
		fragment.updateVisonSeruoData();
	}
	
}
