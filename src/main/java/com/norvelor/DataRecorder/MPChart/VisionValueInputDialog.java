/*
 * After the base onOk, saves a hand-entered visionValue as a float capped at 2, with the extra
 * type:hand;, then refreshes the HistoryBarChartActivity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class VisionValueInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    VisionValueInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                           String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        float visionValue = Float.parseFloat(inputStr);
        if (visionValue > 2) {visionValue = 2;}
        // The float is written through string concatenation, so "2.5" is stored as "2.0" and "1"
        // as "1.0".
        CheckupDataManager.writeDataWithExtra(activity, "visionValue", visionValue + "", "type:hand;");
        activity.refreshData();
    }
}
