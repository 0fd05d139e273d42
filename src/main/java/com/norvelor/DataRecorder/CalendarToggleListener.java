/*
 * Click handler that toggles the calendar height. At the full hint it goes to the selected-day
 * page, redraws and shrinks to the low hint; at the low hint it grows back.
 */
package com.norvelor.DataRecorder;

import android.view.View;

/**
 * 记录日历表展开、收起事件
 * 
 */
class CalendarToggleListener implements View.OnClickListener {
	final DataRecorderFragment fragment;

	CalendarToggleListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(fragment.mCalender.getHeight() == fragment.mCalender.heightHint()) {
			fragment.mCalender.gotoSelectDayPage();
			fragment.mCalender.invalidate();
			fragment.ResizeCalenderView(fragment.mCalender.heightHint(), fragment.mCalender.heightHintLow(), 500);
		} else if(fragment.mCalender.getHeight() == fragment.mCalender.heightHintLow()) {
			// A height equal to neither hint, such as part-way through a resize, matches no
			// branch, so the click is ignored.
			fragment.ResizeCalenderView(fragment.mCalender.heightHintLow(), fragment.mCalender.heightHint(), 500);
		}
	}
	
}
