/*
 * Expand and collapse callbacks that resize the fragment's shared calendar between its two height
 * hints, passing 500 as the duration argument. Each acts only when the current height equals its
 * starting hint, so at any other height it does nothing.
 */
package com.norvelor.DataRecorder;

/**
 * 日历收起、展开事件定义
 * 
 */
class CalendarExpandListener implements ExpandListener {
	final DataRecorderFragment fragment;

	CalendarExpandListener(DataRecorderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnExpand() {
		if(fragment.mCalender.getHeight() == fragment.mCalender.heightHintLow()) {
			fragment.ResizeCalenderView(fragment.mCalender.heightHintLow(), fragment.mCalender.heightHint(), 500);
		}
	}

	@Override
	public void OnUnexpand() {
		if(fragment.mCalender.getHeight() == fragment.mCalender.heightHint()) {
			// Before shrinking, the calendar moves to the page holding the selected day and is
			// redrawn, so the collapsed view starts from that page.
			fragment.mCalender.gotoSelectDayPage();
			fragment.mCalender.invalidate();
			fragment.ResizeCalenderView(fragment.mCalender.heightHint(), fragment.mCalender.heightHintLow(), 500);
		}
	}
	
}
