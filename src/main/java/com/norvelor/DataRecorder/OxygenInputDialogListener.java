/*
 * Text input dialog for oxygen. On confirm it truncates the value, caps it at 100, stores it for
 * the calendar's selected day tagged "type:hand;", and refreshes the fragment's oxygen data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class OxygenInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    OxygenInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        int value = (int) Float.parseFloat(result);
        // The value is capped only from above: "104.5" truncates to 104 and is stored as 100,
        // while a negative value passes unchanged.
        if (value > 100) {
            value = 100;
        }
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "oxygen", value + "", "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateOxygenData();
    }
}
