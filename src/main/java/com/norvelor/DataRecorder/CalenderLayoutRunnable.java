/*
 * Runnable that moves the calendar to the page holding the selected day, redraws it, then calls
 * ResizeCalenderView with the calendar's two height hints and 210.
 */
package com.norvelor.DataRecorder;

class CalenderLayoutRunnable implements Runnable {
    final DataRecorderFragment fragment;

    CalenderLayoutRunnable(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mCalender.gotoSelectDayPage();
        this.fragment.mCalender.invalidate();
        this.fragment.ResizeCalenderView(this.fragment.mCalender.heightHint(), this.fragment.mCalender.heightHintLow(), 210);
    }
}
