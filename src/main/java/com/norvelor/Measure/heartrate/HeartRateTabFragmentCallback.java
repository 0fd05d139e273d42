/*
 * Result listener for the phone tab's HeartRateFragment. The three-argument syncResult records the
 * reported start time as a "heartRate" entry tagged "type:mobile;" and shows the stored-data
 * toast. Unlike HeartRateDirectCallback it leaves the activity open, so the tabs stay. The other
 * callbacks do nothing.
 */
package com.norvelor.Measure.heartrate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class HeartRateTabFragmentCallback implements ScoreResultListener {
    final HeartRateTabPagerAdapter adapter;
    final HeartRateMeasureActivity activity;

    HeartRateTabFragmentCallback(HeartRateTabPagerAdapter adapter, HeartRateMeasureActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    public void syncResult(int cardscore, int standardscore,
                           String starttime) {
        // extra:type:time;type1:time1;
        CheckupDataManager.writeDataWithExtra(adapter.activity, "heartRate",
                starttime, "type:mobile;");
        Toast.makeText(adapter.activity,
                adapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store),
                Toast.LENGTH_SHORT).show();
    }

    public void addScore(int cardscore) {

    }

    @Override
    public void syncResult(int cardscore, int standardscore, int prehr, int endhr, String datatime) {
		
	}
}
