/*
 * Text input dialog for weight. On confirm it stores the entered text with the weight unit
 * appended, for the calendar's selected day tagged "type:hand;", then refreshes the fragment's
 * weight data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class WeightInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    WeightInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        // The text is stored exactly as typed, with no parsing or truncation, followed by
        // DataRecord's unit string for "weight".
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "weight", result + DataRecord.getUnit(this.fragment.getActivity(), "weight"), "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateWeightData();
    }
}
