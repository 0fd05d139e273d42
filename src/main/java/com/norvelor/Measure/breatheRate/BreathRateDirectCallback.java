/*
 * Receives results from the camera breathing measurement. Only the three-argument syncResult does
 * anything: it saves rr as a breathRate reading, shows a stored message and closes the host
 * screen. The other two callbacks are left empty.
 */
package com.norvelor.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BreathRateDirectCallback implements ScoreResultListener {
	final BreathRateDirectMeasureActivity mActivity;

	BreathRateDirectCallback(BreathRateDirectMeasureActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public void addScore(int score) {
	}

	@Override
	public void syncResult(int systolic, int diastolic, int pulse, int score, String breathRate) {
	}

	@Override
	public void syncResult(final int hrvResult, final int stressLevel, final String rr) {
		// The extra string "type:mobile;" tags the saved reading with its source.
		// BreathRateSoundFragment.storeCheckData uses the same tag.
		CheckupDataManager.writeDataWithExtra(mActivity, "breathRate", rr, "type" + ":" + "mobile" + ";");
		Toast.makeText(mActivity, mActivity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		mActivity.finish();
	}
}
