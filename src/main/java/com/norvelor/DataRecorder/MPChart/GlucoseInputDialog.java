/*
 * Saves the text typed into the dialog as a glucose value exactly as entered, with no parsing and
 * no unit appended, using the extra type:hand;, then calls reloadData on the HistoryGrapActivity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class GlucoseInputDialog extends StringInputDialog {
    final HistoryGrapActivity activity;

    GlucoseInputDialog(HistoryGrapActivity activity, Context context1, String title,
                       String content, String text, String defaultInputStr) {
        super(context1, title, content, text, defaultInputStr);
        this.activity = activity;
    }

    public void onOk(String inputStr) {
        super.onOk(inputStr);
        CheckupDataManager.writeDataWithExtra(activity, "glucose", inputStr, "type:hand;");
        activity.reloadData();
    }
}
