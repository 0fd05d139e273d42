/*
 * Text input dialog for the xinliKangya value. On confirm it truncates the value, caps it at 100,
 * stores it for the calendar's selected day tagged "type:hand;", then refreshes the fragment's
 * data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class XinliKangyaInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    XinliKangyaInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        int value = (int) Float.parseFloat(result);
        // The value is capped only from above: "120.4" truncates to 120 and is stored as 100,
        // while a negative value is kept.
        if (value > 100) {
            value = 100;
        }
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "xinliKangya", value + "", "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateXinliKangyaData();
    }
}
