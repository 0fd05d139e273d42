/*
 * Two-option dialog that saves a normal or abnormal result as a hand-entered record. The record
 * type is fixed at construction, and the activity is reloaded after the write.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.BinaryChoiceDialog;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 正常/异常选择dialog
 *
 */
class NormalityDialog extends BinaryChoiceDialog {

	HistoryGrapActivity activity;
	String dataType;
	
	NormalityDialog(HistoryGrapActivity act,Context context, String defStr, String title,
			String message, String type) {
		super(context, defStr, title, message);
		activity = act;
		dataType = type;
	}
	
	@Override
	public void onOk(int str) {
		super.onOk(str);
		
		// The stored text is the localized string resource, not a code.
		String disNormal = activity.getString(R.string.cc_data_normal);
		// Only choice 1 stores the abnormal string. Any other value, including 0, stores the
		// normal string.
		if(str == 1) {
			disNormal = activity.getString(R.string.cc_data_disnormal);
		}
		
		CheckupDataManager.writeDataWithExtra(activity, dataType, 
				disNormal, "type:hand;");

		activity.reloadData();
	}

}
