/*
 * Two-value dialog whose OK handler saves the pair as a hand-entered blood pressure record and
 * then reloads the history activity's data.
 */
package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.DataRecorder.DualValueInputDialog;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * 血压历史数据范围输入dialog
 *
 */
class BloodPressureRangeDialog extends DualValueInputDialog {

	HistoryGrapActivity activity;
	
	BloodPressureRangeDialog(HistoryGrapActivity act,Context context, float num1, float num2,
			float max1, float max2, String title) {
		super(context, num1, num2, max1, max2, title);
		activity = act;
	}
	
	@Override
	public void onOk(float num1, float num2) {
		super.onOk(num1, num2);
		
		// The second value is written first, and both are truncated to int: num1=80.6 and
		// num2=120.9 give "120/80".
		String str = (int)num2 + "/" + (int)num1;
		CheckupDataManager.writeDataWithExtra(activity, "bloodPressure", 
				str, "type:hand;");

		activity.reloadData();
	}

}
