/*
 * Hosts the sound breathing fragment declared in its layout and sets the title. With result
 * display turned off, BreathRateSoundFragment.showResultPage finishes this activity instead of
 * opening the result screen.
 */
package com.norvelor.Measure.breatheRate;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id=R.layout.activity_direct_measure_breathrate2)
public class BreathRateDirectMeasureActivity2 extends CCSupportNetworkActivity {
	private BreathRateSoundFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_breathrate_title_sound));

		fragment = (BreathRateSoundFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setMbShowResult(false);
	}
}
