/*
 * Wires the explanation layout's back and training buttons, giving each listener this activity.
 */
package com.norvelor.Measure.vision;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

/**
 * The explanation page of the vision tests, with a back button and a link to the focus training.
 */
@ContentView(id = R.layout.activity_vision_based)
public class VisionBasedActivity extends CCDoctorActivity40 {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		// The base class's own setup runs before the buttons are looked up.
		super.onContinueCreate(savedInstanceState);
		findViewById(R.id.vision_based_back).setOnClickListener(new VisionBasedBackClickListener(this));
		findViewById(R.id.vision_based_train).setOnClickListener(new VisionBasedTrainClickListener(this));
	}
}
