/*
 * Score listener whose three-argument syncResult closes the semang activity. The five-argument
 * syncResult and addScore do nothing.
 */
package com.norvelor.Measure.vision;

import com.fennonex.cardioface.ScoreResultListener;

class VisionSemangSyncResultListener implements ScoreResultListener {

	final VisionSemangActivity activity;

	VisionSemangSyncResultListener(VisionSemangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void syncResult(int category, int flag, int newcount, int newcoin,
			String result) {

	}

	@Override
	public void syncResult(int category, int newcoin, String result) {

		// The activity is finished whatever category, coin count or result text arrives.
		activity.finish();
	}

	@Override
	public void addScore(int addscore) {

	}

}
