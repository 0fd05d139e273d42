/*
 * Handles a click on the result screen by passing ABSExeActivity to NV.o and then finishing the
 * breath-rate result activity, which removes it from the back stack.
 */
package com.norvelor.Measure.breatheRate;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class BreathRateAbsListener implements OnClickListener {
	BreathRateResultActivity activity ;
	BreathRateAbsListener(BreathRateResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, ABSExeActivity.class);
		activity.finish();
	}

}
