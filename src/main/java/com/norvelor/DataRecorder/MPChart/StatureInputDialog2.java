/*
 * Text-input dialog whose OK handler saves the entry as a hand-entered stature record and then
 * reloads the activity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 输入dialog
 *
 */
class StatureInputDialog2 extends StringInputDialog {

	HistoryGrapActivity activity;
	StatureInputDialog2(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String unit) {
		super(context, defStr, title, message, unit);
		activity = act;
	}
	
	@Override
	public void onOk(String str) {
		super.onOk(str);
		// The raw text is stored with the stature unit from DataRecord appended. Unlike the rate
		// dialogs, there is no parsing or truncation.
		CheckupDataManager.writeDataWithExtra(activity, 
				"stature", str + DataRecord.getUnit(activity, "stature"), "type:hand;");
		activity.reloadData();
	}

}
