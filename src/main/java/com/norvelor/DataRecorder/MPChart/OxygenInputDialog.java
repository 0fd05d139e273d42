/*
 * Records a hand-entered oxygen value for the HistoryBarChartActivity: the base onOk runs, the
 * text becomes an int capped at 100, the value is saved with the extra type:hand;, and the
 * activity is refreshed.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class OxygenInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    OxygenInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                      String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        int oxygen = (int) Float.parseFloat(inputStr);
        // Only the upper end is capped: "104.5" becomes 104 and then 100, while "97.9" is saved as
        // 97.
        if (oxygen >100){oxygen = 100;}
        CheckupDataManager.writeDataWithExtra(activity, "oxygen", oxygen + "", "type:hand;");
        activity.refreshData();

    }
}
