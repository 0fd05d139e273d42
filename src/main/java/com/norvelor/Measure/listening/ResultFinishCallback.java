package com.norvelor.Measure.listening;

import com.fennonex.cardioface.ScoreResultListener;

/**
 * Closes the direct-measure activity when the three-argument syncResult is called. The
 * five-argument syncResult and addScore ignore their input.
 */
class ResultFinishCallback implements ScoreResultListener
{
	final ListenDirectMeasureActivity activity;
	ResultFinishCallback(ListenDirectMeasureActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void syncResult(int userID, int homeNetID, String data)
	{
		activity.finish();
	}
	
	@Override
	public void syncResult(int userID, int homeNetID, int majorType,
			int minorType, String data) {
	}
	
	@Override
	public void addScore(int score) {
	}
}
