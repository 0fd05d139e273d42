/*
 * Click handler for BodyWaveResultActivity that passes the activity and the ABS exercise screen
 * class to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ABSExeActivity;

class AbsExerciseClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	AbsExerciseClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, ABSExeActivity.class);
		activity.finish();
	}
}
