/*
 * Click handler that resets the fragment's calendar to today, then calls invalidate so the view
 * redraws with the new selection.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 回到今天
 * 
 */
class CalendarTodayListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	CalendarTodayListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mCalender.resetToday();
		fragment.mCalender.invalidate();
	}
	
}
