/*
 * Stores a hand-entered lungsBreath value: the base onOk runs first, the text is parsed and cut to
 * an int, the result is written with the extra type:hand;, and the HistoryBarChartActivity is
 * refreshed.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class LungsBreathInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    LungsBreathInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                           String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        // For example, "3200.7" is parsed to a float and cast to 3200 before saving.
        int lungsBreath = (int) Float.parseFloat(inputStr);
        CheckupDataManager.writeDataWithExtra(activity, "lungsBreath", lungsBreath + "", "type:hand;");
        activity.refreshData();
    }
}
