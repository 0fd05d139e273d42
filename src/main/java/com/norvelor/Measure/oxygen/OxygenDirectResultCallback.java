/*
 * Result listener for the direct measure screen. Only the three-argument syncResult acts: it saves
 * the base64 payload as an "oxygen" record tagged "type:mobile;", toasts a stored message and
 * finishes the activity. The other callbacks are empty.
 */
package com.norvelor.Measure.oxygen;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class OxygenDirectResultCallback implements ScoreResultListener {
	final OxygenDirectMeasureActivity activity;
	
	OxygenDirectResultCallback(OxygenDirectMeasureActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void addScore(int score) {
	}

	@Override
	public void syncResult(int firstValue, int secondValue, int thirdValue, int fourthValue, String data) {
	}

	@Override
	public void syncResult(int value, int bloodOxy, String base64) {
		CheckupDataManager.writeDataWithExtra(activity,
				"oxygen", base64,
				"type:mobile;");
		Toast.makeText(
				activity,
				activity.getResources().getString(
						R.string.cc_measure_check_data_had_store),
				Toast.LENGTH_SHORT).show();

		// Finishing here ends the direct flow as soon as the record is written.
		activity.finish();
	}
}
