/*
 * Text-input dialog whose OK handler saves the entry as a hand-entered breath rate record and then
 * reloads the activity.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.StringInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 输入dialog
 *
 */
class BreathRateInputDialog2 extends StringInputDialog {

	HistoryGrapActivity activity;
	BreathRateInputDialog2(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String unit) {
		super(context, defStr, title, message, unit);
		activity = act;
	}
	
	@Override
	public void onOk(String str) {
		super.onOk(str);
		// The text is parsed as a float and then truncated, so "16.7" is stored as "16".
		// Non-numeric text makes parseFloat throw before anything is saved.
		int rate = (int)Float.parseFloat(str);
		
		CheckupDataManager.writeDataWithExtra(activity, "breathRate", 
				""+rate, "type:hand;");
		activity.reloadData();
	}

}
