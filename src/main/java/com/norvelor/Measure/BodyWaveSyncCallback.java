/*
 * Receives scores from the measuring fragment and saves blood pressure, heart rate, oxygen and
 * wave as checkup records, each tagged "type:mobile;". It then closes BodyWaveActivity when
 * neither the result screen nor automatic emotion is on. The other two listener methods do
 * nothing.
 */
package com.norvelor.Measure;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class BodyWaveSyncCallback implements ScoreResultListener {

	final BodyWaveActivity activity;

	BodyWaveSyncCallback(BodyWaveActivity activity_) {
		activity = activity_;
	}

	@Override
	public void syncResult(int highBP, int lowBP, int heartrate,
			int oxygen, String wave) {
		
		// Blood pressure is stored as "high/low", for example "120/80"; the wave goes through "" +
		// wave, so null is stored as "null".
		CheckupDataManager.writeDataWithExtra(activity,
				"bloodPressure", highBP + "/" + lowBP,
				"type:mobile;");
		CheckupDataManager.writeDataWithExtra(activity,
				"heartRate", "" + heartrate,
				"type:mobile;");
		CheckupDataManager.writeDataWithExtra(activity,
				"oxygen", "" + oxygen,
				"type:mobile;");
		CheckupDataManager.writeDataWithExtra(activity,
				"wave", "" + wave,
				"type:mobile;");
		
		// The activity stays open when results are shown, or when the emotion callback still has
		// to deliver.
		if (!activity.mbShowRst) {
			if (!activity.mbGetEmoAuto)
				activity.finish();
		}
	}

	@Override
	public void syncResult(int highBP, int lowBP, String wave) {
		
	}

	@Override
	public void addScore(int scoreNum) {
		
	}

}
