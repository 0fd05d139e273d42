/*
 * Click handler for BodyWaveResultActivity that passes the activity and the ASS exercise screen
 * class to NV.o, then finishes the result activity.
 */
package com.norvelor.Measure;

import android.view.View;
import android.view.View.OnClickListener;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.ASSExeActivity;

class AssExerciseClickListener implements OnClickListener {

	final BodyWaveResultActivity activity;
	
	AssExerciseClickListener(BodyWaveResultActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		NV.o(activity, ASSExeActivity.class);
		activity.finish();
	}
}
