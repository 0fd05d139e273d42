/*
 * Dual-value input dialog for blood pressure. On confirm it shows the reading on the fragment,
 * stores it for the calendar's selected day tagged "type:hand;", then refreshes the fragment's
 * blood pressure data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class BloodPressureInputDialogListener extends DualValueInputDialog {
    final DataRecorderFragment fragment;

    BloodPressureInputDialogListener(DataRecorderFragment fragment, Context context, float left, float right, float rangeMin, float rangeMax, String positiveHint) {
        super(context, left, right, rangeMin, rangeMax, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(float valueLeft, float valueRight) {
        super.onOk(valueLeft, valueRight);
        // Both values are truncated and the right one is written first, so left 80.7 and right
        // 120.2 give "120/80".
        String dataVal = ((int) valueRight) + "/" + ((int) valueLeft);
        this.fragment.mBloodPressureTxt.setText(dataVal + "mmHg");
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "bloodPressure", dataVal, "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateBloodPressureData();
    }
}
