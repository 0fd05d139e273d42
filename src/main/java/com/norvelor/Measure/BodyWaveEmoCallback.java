/*
 * Forwards the fragment's wave string to BodyWaveActivity.getEmoData for emotion rating.
 */
package com.norvelor.Measure;

import com.fennonex.cardioface.ResultSyncListener;

class BodyWaveEmoCallback implements ResultSyncListener {

	final BodyWaveActivity activity;

	BodyWaveEmoCallback(BodyWaveActivity activity_) {
		activity = activity_;
	}

	@Override
	public void syncResult(String wave) {
		activity.getEmoData(wave);
	}
}
