/*
 * Click listener that returns the calendar to today and invalidates it, so the view redraws with
 * the new selection.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class CalenderResetClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    CalenderResetClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mCalender.resetToday();
        this.fragment.mCalender.invalidate();
    }
}
