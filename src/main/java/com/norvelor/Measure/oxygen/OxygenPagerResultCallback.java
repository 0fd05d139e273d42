/*
 * Result listener for the phone tab's fragment. The three-argument syncResult saves the base64
 * payload as an "oxygen" record tagged "type:mobile;" and shows a stored message through the
 * adapter's activity. Unlike the direct version it does not finish, so the tabbed screen stays
 * open. The other callbacks do nothing.
 */
package com.norvelor.Measure.oxygen;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class OxygenPagerResultCallback implements ScoreResultListener {
	final OxygenTabPagerAdapter adapter;
	final OxygenMeasureActivity activity;
	
	OxygenPagerResultCallback(OxygenTabPagerAdapter adapter, OxygenMeasureActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}
	
	@Override
	public void addScore(int score) {
	}

	@Override
	public void syncResult(int firstValue, int secondValue, int thirdValue, int fourthValue, String data) {
	}

	@Override
	public void syncResult(int value, int bloodOxy, String base64) {
		CheckupDataManager.writeDataWithExtra(adapter.activity,
				"oxygen", base64,
				"type:mobile;");
		Toast.makeText(
				adapter.activity,
				adapter.activity.getResources().getString(
						R.string.cc_measure_check_data_had_store),
				Toast.LENGTH_SHORT).show();
	}
}
