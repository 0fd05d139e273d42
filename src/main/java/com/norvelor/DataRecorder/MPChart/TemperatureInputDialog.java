/*
 * Records a temperature typed by hand: after the base onOk, the raw text plus the unit string from
 * DataRecord.getUnit for temperature is written with the extra type:hand;, and then refreshData
 * runs.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class TemperatureInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    TemperatureInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                           String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        // No parsing or range limit is applied here, unlike the oxygen and vision dialogs.
        CheckupDataManager.writeDataWithExtra(activity, "temperature", inputStr + DataRecord.getUnit(activity, "temperature"), "type:hand;");
        activity.refreshData();
    }
}
