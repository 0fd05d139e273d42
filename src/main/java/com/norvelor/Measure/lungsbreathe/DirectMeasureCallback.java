/*
 * Listener for a direct breath measurement. Only the three-argument syncResult acts: it shows the
 * data-stored toast and finishes the activity without using its values. The other two callbacks do
 * nothing.
 */
package com.norvelor.Measure.lungsbreathe;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;

/**
 * The fragment has already stored the value; tells the user and closes.
 */
class DirectMeasureCallback implements ScoreResultListener {
	final LungsBreathDirectMeasureActivity activity;

	DirectMeasureCallback(LungsBreathDirectMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void syncResult(int cardscore, int standardscore, String starttime) {
		Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void addScore(int cardscore) {
	}

	@Override
	public void syncResult(int cardscore, int standardscore, int prehr, int endhr, String datatime) {
	}
}
