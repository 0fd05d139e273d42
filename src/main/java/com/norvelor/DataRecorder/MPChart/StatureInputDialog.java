/*
 * Saves hand-entered stature text without parsing it, appending the string DataRecord.getUnit
 * returns for stature, with the extra type:hand;, then refreshes the HistoryBarChartActivity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class StatureInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    StatureInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                       String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        // Because the input is not parsed, the text passed to onOk is stored as typed, followed by
        // the unit string.
        CheckupDataManager.writeDataWithExtra(activity, "stature", inputStr + DataRecord.getUnit(activity, "stature"), "type:hand;");
        activity.refreshData();
    }
}
