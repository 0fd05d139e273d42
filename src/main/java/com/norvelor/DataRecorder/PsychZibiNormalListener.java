/*
 * Click handler that marks the xinliZibi record normal. It enables mXinliZibiTxt2, disables
 * mXinliZibiTxt and writes the normal string for the selected date, tagged type:hand;.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 自闭・正常
 * 
 */
class PsychZibiNormalListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	PsychZibiNormalListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mXinliZibiTxt2.setEnabled(true);
		fragment.mXinliZibiTxt.setEnabled(false);
		
		CheckupDataManager.writeDataWithExtra(
				fragment.getActivity(),
				"xinliZibi",
				fragment.getString(R.string.cc_data_normal),
				"type:hand;",
				fragment.mCalender.getSelectedCalendar());
		
		// The refresh goes through updateXinliZiData and runs after the write, so the stored value
		// is what gets shown.
		fragment.updateXinliZiData();
	}
	
}
