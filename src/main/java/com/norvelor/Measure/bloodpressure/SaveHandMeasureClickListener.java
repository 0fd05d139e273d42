/*
 * Save-button handler for the hand-entry fragment. It turns the two gallery positions into
 * systolic and diastolic values, stores them as a hand reading, shows a stored-data toast, and
 * opens the result activity with both values.
 */
package com.norvelor.Measure.bloodpressure;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

class SaveHandMeasureClickListener implements View.OnClickListener {

	final BloodPressureHandMeasureFragment fragment;

	SaveHandMeasureClickListener(BloodPressureHandMeasureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Gallery positions start at 0, so the fragment's minimum constants are added to recover
		// the numbers shown.
		int position_H = fragment.mHighGallery.getSelectedItemPosition() + BloodPressureHandMeasureFragment.MIN_HEIGHT;
		int position_L = fragment.mLowGallery.getSelectedItemPosition() + BloodPressureHandMeasureFragment.MIN_WEIGHT;
		// Stored as "high/low", for example "120/80", which is the same key as phone readings but
		// tagged "type:hand;".
		CheckupDataManager.writeDataWithExtra(fragment.getActivity(), "bloodPressure", position_H + "/" + position_L, "type:hand;");
		Toast.makeText(fragment.getActivity(),fragment.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(fragment.getActivity(), BloodPressureResultActivity.class);
		intent.putExtra("high", position_H);
		intent.putExtra("low", position_L);
		// If a BloodPressureResultActivity is already in the task, the activities above it are
		// cleared when it is started again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		fragment.startActivity(intent);
	}

}
