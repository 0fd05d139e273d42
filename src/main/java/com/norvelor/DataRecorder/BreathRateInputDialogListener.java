/*
 * Text input dialog for breath rate. On confirm it stores the value as a whole number for the
 * calendar's selected day, tagged "type:hand;", and then refreshes the fragment's breath rate
 * data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class BreathRateInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    BreathRateInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        // The cast truncates toward zero, so "17.8" becomes "17". Text that is not a number makes
        // parseFloat throw NumberFormatException.
        result = (int) Float.parseFloat(result) + "";
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "breathRate", result, "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateBreathRateData();
    }
}
