/*
 * Input dialog that, once the base StringInputDialog has handled OK, stores the entered breath
 * rate as a whole number under the key breathRate with the extra type:hand;, and then calls
 * refreshData on the HistoryBarChartActivity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BreathRateInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    BreathRateInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                          String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        // The text is parsed as a float and truncated toward zero, so "16.8" is saved as "16".
        int breathRate = (int) Float.parseFloat(inputStr);
        CheckupDataManager.writeDataWithExtra(activity, "breathRate", breathRate + "", "type:hand;");
        activity.refreshData();
    }
}
