/*
 * Single-screen oxygen measurement: after the base class sets up the annotated layout, it sets the
 * title and looks up the OxygenFragment placed in that layout. It then routes the fragment's
 * results to an OxygenDirectResultCallback and passes false to setMbShowResult, where the tabbed
 * screen passes true.
 */
package com.norvelor.Measure.oxygen;

import android.os.Bundle;

import com.fennonex.cardioface.OxygenFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_hand_input_oxygen)
public class OxygenDirectMeasureActivity extends CCSupportNetworkActivity {

	private OxygenFragment fragment;
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		this.setTitle(getResources()
				.getString(R.string.cc_measure_oxygen_title));
		fragment = (OxygenFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new OxygenDirectResultCallback(this));
		fragment.setMbShowResult(false);
	}

}
