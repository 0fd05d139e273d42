/*
 * Text input dialog for heart rate. On confirm it stores the value as a whole number for the
 * calendar's selected day, tagged "type:hand;", and then refreshes the fragment's heart rate data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class HeartRateInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    HeartRateInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        // The cast truncates toward zero, so "72.9" is stored as "72". Text that is not a number
        // makes parseFloat throw NumberFormatException.
        result = (int) Float.parseFloat(result) + "";
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "heartRate", result, "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateHeartRateData();
    }
}
