/*
 * Text input dialog for stature. On confirm it stores the entered text with the stature unit
 * appended, for the calendar's selected day tagged "type:hand;", then refreshes the fragment's
 * stature data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class StatureInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    StatureInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        // Unlike the rate dialogs, this one neither parses nor truncates the text. It is stored
        // exactly as typed, followed by DataRecord's unit string for "stature".
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "stature", result + DataRecord.getUnit(this.fragment.getActivity(), "stature"), "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateStatureData();
    }
}
