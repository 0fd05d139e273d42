/*
 * Writes a hand-entered weight for the HistoryBarChartActivity under the key weight, passing
 * type:hand; as the extra, after the base dialog's onOk has run, and then calls refreshData.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class WeightInputDialog extends StringInputDialog {
    final HistoryBarChartActivity activity;

    WeightInputDialog(HistoryBarChartActivity activity, Context context1, String title,
                      String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        // The input text is saved unparsed, with the weight unit it was entered in.
        CheckupDataManager.writeDataWithExtra(activity, "weight", inputStr + DataRecord.getUnit(activity, "weight"), "type:hand;");
        // This is called only after writeDataWithExtra returns, the same write-then-refresh order
        // used by each HistoryBarChartActivity input dialog here.
        activity.refreshData();
    }
}
