/*
 * Text-input dialog whose OK handler saves the entry as a hand-entered oxygen record and then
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
class OxygenInputDialog2 extends StringInputDialog {

	HistoryGrapActivity activity;
	OxygenInputDialog2(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String unit) {
		super(context, defStr, title, message, unit);
		activity = act;
	}
	
	@Override
	public void onOk(String str) {
		super.onOk(str);
		int rate = (int)Float.parseFloat(str);
		// Values are truncated and then capped at 100, so "105.6" is stored as "100". There is no
		// lower bound.
		if(rate > 100) rate = 100;
		
		CheckupDataManager.writeDataWithExtra(activity, "oxygen", 
				""+rate, "type:hand;");
		activity.reloadData();
	}

}
