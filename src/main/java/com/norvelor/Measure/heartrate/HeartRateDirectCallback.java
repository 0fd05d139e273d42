/*
 * Result listener for the standalone measuring screen. Only the three-argument syncResult acts: it
 * stores the reported start-time string as a "heartRate" entry tagged "type:mobile;", shows the
 * stored-data toast and finishes the activity. The other callbacks are ignored.
 */
package com.norvelor.Measure.heartrate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class HeartRateDirectCallback implements ScoreResultListener {
    final HeartRateDirectMeasureActivity activity;

    HeartRateDirectCallback(HeartRateDirectMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void syncResult(int cardscore, int standardscore, String starttime) {
        CheckupDataManager.writeDataWithExtra(activity, "heartRate", starttime, "type:mobile;");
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
