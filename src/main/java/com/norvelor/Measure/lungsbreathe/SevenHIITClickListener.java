/*
 * Click handler for the result screen's HIIT workout entry: it passes the held activity and
 * SevenHIITActivity to NV.o, then finishes the result activity so it leaves the back stack.
 */
package com.norvelor.Measure.lungsbreathe;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.workout.SevenHIITActivity;

class SevenHIITClickListener implements View.OnClickListener {
	final LungsBreatheResultActivity activity;
	
	SevenHIITClickListener(LungsBreatheResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NV.o(activity, SevenHIITActivity.class);
		activity.finish();
	}

}
