/*
 * Hosts the camera breathing fragment declared in its layout. It attaches a
 * BreathRateDirectCallback and turns off the fragment's own result display, so the callback stores
 * the finished measurement and closes this screen.
 */
package com.norvelor.Measure.breatheRate;

import android.os.Bundle;

import com.fennonex.cardioface.BreathRateCardioFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_direct_measure_breathrate)
public class BreathRateDirectMeasureActivity extends CCSupportNetworkActivity {
	private BreathRateCardioFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_breathrate_title_cardio));

		// The fragment must exist in the inflated layout under R.id.fragment, or the calls below
		// fail on null.
		fragment = (BreathRateCardioFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new BreathRateDirectCallback(this));
		fragment.setMbShowResult(false);
	}
}
