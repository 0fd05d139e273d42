/*
 * Two-value dialog for the bar chart activity. On OK it saves the pair as a hand-entered "listen"
 * range record and then calls refreshData.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.DualValueInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 听力历史数据范围输入dialog
 *
 */
class HistoryListenRangeDialog extends DualValueInputDialog {

	HistoryTwoBarChartActivity activity;
	
	HistoryListenRangeDialog(HistoryTwoBarChartActivity act,Context context, float num1, float num2,
			float max1, float max2, String title) {
		super(context, num1, num2, max1, max2, title);
		activity = act;
	}
	
	@Override
	public void onOk(float num1, float num2) {
		super.onOk(num1, num2);
		
		// The values are kept in their given order, truncated and joined by "~": 250.4 and 4000.9
		// become "250~4000".
		String str = (int)num1 + "~" + (int)num2;
		CheckupDataManager.writeDataWithExtra(activity, "listen", 
				str, "type:hand;");
		activity.refreshData();
	}

}
