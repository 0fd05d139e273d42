/*
 * Dual-value input dialog for a hearing range. On confirm it shows the range in Hz on the
 * fragment, stores it for the calendar's selected day tagged "type:hand;", then refreshes the
 * fragment's listen data.
 */
package com.norvelor.DataRecorder;

import android.content.Context;

import com.norvelor.HealthCheck.database.CheckupDataManager;

class ListenInputDialogListener extends DualValueInputDialog {
    final DataRecorderFragment fragment;

    ListenInputDialogListener(DataRecorderFragment fragment, Context context, float left, float right, float rangeMin, float rangeMax, String positiveHint) {
        super(context, left, right, rangeMin, rangeMax, positiveHint);
        this.fragment = fragment;
    }

    @Override
    public void onOk(float valueLeft, float valueRight) {
        super.onOk(valueLeft, valueRight);
        // Both ends are truncated and joined left first, so 250.0 and 8000.9 give "250~8000",
        // which is shown as "250~8000Hz".
        String dataVal = ((int) valueLeft) + "~" + ((int) valueRight);
        this.fragment.mListenTxt.setText(dataVal + "Hz");
        CheckupDataManager.writeDataWithExtra(this.fragment.getActivity(), "listen", dataVal, "type:hand;", this.fragment.mCalender.getSelectedCalendar());
        this.fragment.updateListenData();
    }
}
