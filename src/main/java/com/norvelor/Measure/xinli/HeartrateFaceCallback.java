/*
 * Receives results from the WidgetHeartrateFaceFragment that TabPagerAdapter creates. Only the
 * three-argument syncResult acts: it stores its string argument under "xinliKangya" and shows a
 * short toast.
 */
package com.norvelor.Measure.xinli;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class HeartrateFaceCallback implements ScoreResultListener{
	final TabPagerAdapter adapter;
	final XinliMeasureActivity activity;
	HeartrateFaceCallback(TabPagerAdapter adapter, XinliMeasureActivity activity){
		this.adapter = adapter;
		this.activity = activity;
	}


	@Override
	public void syncResult(int diastolic, int systolic, String mobilenum) {
		// The two integer arguments are not stored; only mobilenum is written, tagged
		// "type:mobile;", and a localized toast follows the write.
		CheckupDataManager.writeDataWithExtra(adapter.activity, "xinliKangya",
				mobilenum, "type:mobile;");
		Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}


	@Override
	public void addScore(int score) {
		
	}
	@Override
	public void syncResult(int systolic, int diastolic, int heart_rate,
			int oxy, String wave) {
	}
}
