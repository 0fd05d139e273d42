/*
 * Stores a hand-entered xinliKangya score: the base onOk runs, the text is parsed, truncated to an
 * int and capped at 100, then written with the extra type:hand; before refreshData.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class XinliKangyaInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    XinliKangyaInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                           String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        int xinliKangya = (int) Float.parseFloat(inputStr);
        // "150" is saved as 100 and "88.6" as 88; values at or below 100 are changed only by
        // truncation.
        if (xinliKangya >100){xinliKangya = 100;}
        CheckupDataManager.writeDataWithExtra(activity, "xinliKangya", xinliKangya + "", "type:hand;");
        activity.refreshData();
    }
}
