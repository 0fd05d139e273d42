/*
 * ScoreResultListener for the direct blood pressure screen: only the three-argument syncResult
 * does anything, storing the reading, showing a toast and finishing the activity. The score and
 * wave callbacks are ignored.
 */
package com.norvelor.Measure.bloodpressure;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

/**
 * Saves the "high/low" reading of the direct screen and closes it.
 */
class BloodPressureDirectCallback implements ScoreResultListener {
	final BloodPressureDirectMeasureActivity activity;

	BloodPressureDirectCallback(BloodPressureDirectMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void syncResult(int high, int low, String value) {
		// Only the string value is stored, tagged with the extra "type:mobile;"; the int high and
		// low values are not used.
		CheckupDataManager.writeDataWithExtra(activity, "bloodPressure", value, "type:mobile;");
		Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void addScore(int score) {
	}

	@Override
	public void syncResult(int high, int low, int hr, int oxygen, String wave) {
	}
}
