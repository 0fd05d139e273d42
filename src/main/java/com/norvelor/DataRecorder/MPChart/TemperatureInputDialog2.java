/*
 * Text-input dialog whose OK handler saves the entry as a hand-entered temperature record and then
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
class TemperatureInputDialog2 extends StringInputDialog {

	HistoryGrapActivity activity;
	TemperatureInputDialog2(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String unit) {
		super(context, defStr, title, message, unit);
		activity = act;
	}
	
	@Override
	public void onOk(String str) {
		super.onOk(str);
		// The text is stored as typed, followed by the temperature unit from DataRecord. No
		// numeric check is made.
		CheckupDataManager.writeDataWithExtra(activity, 
				"temperature", str + DataRecord.getUnit(activity, "temperature"), "type:hand;");
		activity.reloadData();
	}

}
