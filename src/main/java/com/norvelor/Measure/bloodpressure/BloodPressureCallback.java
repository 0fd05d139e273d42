/*
 * Receives callbacks from the phone-camera blood pressure fragment that ResultPagerAdapter
 * creates. Only the three-argument syncResult acts: it stores the reading string under the
 * bloodPressure key and shows a stored-data toast. The other two callbacks do nothing.
 */
package com.norvelor.Measure.bloodpressure;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BloodPressureCallback implements ScoreResultListener {

	final ResultPagerAdapter pagerAdapter;

	final BloodPressureMeasureActivity activity;

	BloodPressureCallback(ResultPagerAdapter pagerAdapter, BloodPressureMeasureActivity activity) {
		this.pagerAdapter = pagerAdapter;
		this.activity = activity;
	}

	@Override
	public void syncResult(int lowBP, int highBP, int Pulse, int confidence, String raw) {
		
	}
	
	@Override
	public void addScore(int score) {
		
	}

	@Override
	public void syncResult(int highBP, int lowBP, String value) {
		// The extra "type:mobile;" marks where the reading came from; the hand-entry path writes
		// "type:hand;" under the same key.
		CheckupDataManager.writeDataWithExtra(pagerAdapter.activity, "bloodPressure", value, "type:mobile;");
		Toast.makeText(pagerAdapter.activity, pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}
}
