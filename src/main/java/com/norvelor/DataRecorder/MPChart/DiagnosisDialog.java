/*
 * Two-choice dialog that records a hand-entered result for the HistoryBubbleChartActivity's
 * current mType: after the base onOk runs, it writes one of two string resources with the extra
 * type:hand; and then refreshes the activity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.BinaryChoiceDialog;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class DiagnosisDialog extends BinaryChoiceDialog {
    final HistoryBubbleChartActivity activity;

    DiagnosisDialog(HistoryBubbleChartActivity activity, Context context1, String title,
                    String content, String defaultTitle) {
        super(context1, title, content, defaultTitle);
        this.activity = activity;
    }

    public void onOk(int choice) {
        super.onOk(choice);
        String dataStr = activity.getString(R.string.cc_data_normal);
        // Choice 1 selects cc_data_disnormal; 0 or any other value keeps cc_data_normal.
        if (choice == 1)
            dataStr = activity.getString(R.string.cc_data_disnormal);
        CheckupDataManager.writeDataWithExtra(activity, activity.mType, dataStr, "type:hand;");
        activity.refreshData();
    }
}
