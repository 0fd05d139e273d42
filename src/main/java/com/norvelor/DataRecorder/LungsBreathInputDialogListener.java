/*
 * Text input dialog for the lungsBreath value. On confirm it stores the value as a whole number
 * for the calendar's selected day, tagged "type:hand;", then refreshes the fragment's lungsBreath
 * data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class LungsBreathInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    LungsBreathInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        // The cast truncates toward zero, so "3200.6" is stored as "3200". Non-numeric text makes
        // parseFloat throw NumberFormatException.
        result = (int) Float.parseFloat(result) + "";
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "lungsBreath", result, "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateLungsBreathData();
    }
}
