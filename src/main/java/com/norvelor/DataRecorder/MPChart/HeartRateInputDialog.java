/*
 * After the base dialog's onOk, converts the entered text to a whole number and saves it under
 * heartRate with the extra type:hand;, then calls refreshData on the HistoryBarChartActivity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class HeartRateInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    HeartRateInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                         String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        // The float is truncated, not rounded: "72.9" becomes 72 and is written as "72".
        int heartRate = (int) Float.parseFloat(inputStr);
        CheckupDataManager.writeDataWithExtra(activity, "heartRate", heartRate + "", "type:hand;");
        activity.refreshData();
    }
}
