/*
 * Text input dialog for temperature. On confirm it stores the entered text with the temperature
 * unit appended, for the calendar's selected day tagged "type:hand;", then refreshes the
 * fragment's temperature data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class TemperatureInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    TemperatureInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        // The text is stored as typed, with no parsing or rounding, so "36.55" keeps both decimals
        // before DataRecord's unit string for "temperature" is appended.
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "temperature", result + DataRecord.getUnit(this.fragment.getActivity(), "temperature"), "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateTemperatureData();
    }
}
