/*
 * Handles a click on the result screen by passing SevenHIITActivity to NV.o and then finishing the
 * breath-rate result activity, which removes it from the back stack.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class BreathRateHiitListener implements OnClickListener {
	BreathRateResultActivity activity ;
	BreathRateHiitListener(BreathRateResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, SevenHIITActivity.class);
		activity.finish();
	}

}
