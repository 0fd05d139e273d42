/*
 * Saves a hand-entered lung value and opens its result screen. The four editors are digits of one
 * number, so 3, 2, 5, 0 give 3250. The value is stored under "lungsBreath" tagged "type:hand;" and
 * passed as the "rate" extra, the same extra BreathHandler sends.
 */
package com.norvelor.Measure.lungsbreathe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class EnterClickListener implements View.OnClickListener {
	final LungsBreatheMeasureHandFragment fragment;

	EnterClickListener(LungsBreatheMeasureHandFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int value = fragment.mEditor1.getValue() * 1000 + fragment.mEditor2.getValue() * 100
				+ fragment.mEditor3.getValue() * 10 + fragment.mEditor4.getValue();
		CheckupDataManager.writeDataWithExtra(fragment.getActivity(), "lungsBreath", "" + value, "type:hand;");
		Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(fragment.getActivity(), LungsBreatheResultActivity.class);
		intent.putExtra("rate", value);
		fragment.startActivity(intent);
	}
}
