/*
 * Text-input dialog whose OK handler saves the entry as a hand-entered visionValue record and then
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
class VisionInputDialog extends StringInputDialog {

	HistoryGrapActivity activity;
	VisionInputDialog(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String unit) {
		super(context, defStr, title, message, unit);
		activity = act;
	}
	
	@Override
	public void onOk(String str) {
		super.onOk(str);
		float f = Float.parseFloat(str);
		// Values above 2 are capped at 2, so "2.5" is stored as "2.0". Float-to-string conversion
		// always adds a decimal.
		if(f > 2) {
			f = 2;
		}
		
		CheckupDataManager.writeDataWithExtra(activity, 
				"visionValue", f+"", "type:hand;");
		activity.reloadData();
	}

}
