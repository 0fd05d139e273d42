/*
 * Handles a click on the result screen by passing ASSExeActivity to NV.o and then finishing the
 * breath-rate result activity, which removes it from the back stack.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ASSExeActivity;

class BreathRateAssListener implements OnClickListener {
	BreathRateResultActivity activity ;
	BreathRateAssListener(BreathRateResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, ASSExeActivity.class);
		activity.finish();
	}

}
