/*
 * Text input dialog for vision. On confirm it parses the value, caps it at 2.0, shows it on the
 * fragment, stores it for the calendar's selected day tagged "type:hand;", and refreshes the
 * fragment's vision data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class VisionInputDialogListener extends StringInputDialog {
    final DataRecorderFragment fragment;

    VisionInputDialogListener(DataRecorderFragment fragment, Context context, String input, String unit, String title, String positiveHint) {
        super(context, input, unit, title, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(String result) {
        super.onOk(result);
        float value = Float.parseFloat(result);
        // The value is capped only from above: "2.5" is shown and stored as "2.0". Because a float
        // is concatenated as text, "1" appears as "1.0".
        if (value > 2.0f) {
            value = 2.0f;
        }
        this.fragment.mVisonValueTxt.setText(value + "");
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "visionValue", value + "", "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateVisonValueData();
    }
}
