/*
 * Text-input dialog whose OK handler saves the entry as a hand-entered lungsBreath record and then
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
class LungsBreathInputDialog2 extends StringInputDialog {

	HistoryGrapActivity activity;
	LungsBreathInputDialog2(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String unit) {
		super(context, defStr, title, message, unit);
		activity = act;
	}
	
	@Override
	public void onOk(String str) {
		super.onOk(str);
		// The value is truncated to a whole number, so "3200.8" is stored as "3200". There is no
		// range check.
		int rate = (int)Float.parseFloat(str);
		
		CheckupDataManager.writeDataWithExtra(activity, "lungsBreath", 
				""+rate, "type:hand;");
		activity.reloadData();
	}

}
