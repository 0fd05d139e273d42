/*
 * Receives score results from the breath-rate measurement fragment built in BreathRatePagerAdapter
 * and saves them as breath-rate records.
 */
package com.norvelor.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BreathRateCardioCallback implements ScoreResultListener {
	BreathRatePagerAdapter pagerAdapter ;
	BreathRateMeasureActivity activity;
	BreathRateCardioCallback(BreathRatePagerAdapter breathRatePagerAdapter, BreathRateMeasureActivity activity) {
		this.pagerAdapter = breathRatePagerAdapter;
		this.activity = activity;
	}

	/**
	 * Only originalData is stored, under the breathRate key with the type:mobile; extra, and rate
	 * and hrv are not used. Both the write and the toast go through the pager adapter's activity.
	 */
	public void syncResult(int rate, int hrv, String originalData) {
		CheckupDataManager.writeDataWithExtra(pagerAdapter.activity, "breathRate", originalData, "type:mobile;");
		Toast.makeText(pagerAdapter.activity, pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The five-value variant and addScore ignore their input, so nothing is saved from them.
	 */
	@Override
	public void syncResult(int cChR, int cChU, int sRH, int sRL, String originalData) {
	}

	@Override
	public void addScore(int scoreCount) {
	
	}
}
