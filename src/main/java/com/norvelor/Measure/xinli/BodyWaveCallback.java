/*
 * Receives results from the BodyWaveFragment that TabPagerAdapter sets up. Only the five-argument
 * syncResult acts: it writes four readings through CheckupDataManager.writeDataWithExtra, and the
 * other two callbacks do nothing.
 */
package com.norvelor.Measure.xinli;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BodyWaveCallback implements ScoreResultListener{
	final TabPagerAdapter adapter;
	final XinliMeasureActivity activity;
	BodyWaveCallback(TabPagerAdapter adapter, XinliMeasureActivity activity){
		this.adapter = adapter;
		this.activity = activity;
	}
	@Override
	public void syncResult(int diastolic, int systolic, String mobilenum) {

	}
	@Override
	public void addScore(int score) {
		
	}
	@Override
	public void syncResult(int systolic, int diastolic, int heart_rate,
			int oxy, String wave) {
		// Each reading becomes a string under its own key, and all are tagged "type:mobile;".
		// Blood pressure puts systolic first, so 120 and 80 give "120/80".
		CheckupDataManager.writeDataWithExtra(adapter.activity, "bloodPressure",
				systolic+ "/"+diastolic, "type:mobile;");
		CheckupDataManager.writeDataWithExtra(adapter.activity, "heartRate",
				heart_rate+"", "type:mobile;");
		CheckupDataManager.writeDataWithExtra(adapter.activity, "oxygen",
				oxy+"", "type:mobile;");
		CheckupDataManager.writeDataWithExtra(adapter.activity, "wave",
				wave+"", "type:mobile;");
		
	}
}
