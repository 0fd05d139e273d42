/*
 * Camera blood pressure screen whose layout contains the BloodPressureFragment. It connects the
 * fragment to BloodPressureDirectCallback, which saves the reading and closes this activity.
 */
package com.norvelor.Measure.bloodpressure;

import android.os.Bundle;

import com.fennonex.cardioface.BloodPressureFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

/**
 * Blood pressure by camera from the data tab: saves the reading and closes.
 */
@ContentView(id = R.layout.activity_hand_input_bloodpressure)
public class BloodPressureDirectMeasureActivity extends CCSupportNetworkActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_data_bloodpress));
		// The fragment is declared in the content layout, so it can be found by id once super has
		// set the content; the callback is set before any reading can arrive.
		BloodPressureFragment fragment = (BloodPressureFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new BloodPressureDirectCallback(this));
		fragment.setShowResult(false);
	}
}
