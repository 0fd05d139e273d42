/*
 * Click handler that opens HeartRateBasedActivity from the measure screen without finishing it, so
 * Back returns there.
 */
package com.norvelor.Measure.bloodpressure;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.HeartRateBasedActivity;

class HeartRateNavClickListener implements View.OnClickListener {

	final BloodPressureMeasureActivity activity;

	HeartRateNavClickListener(BloodPressureMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HeartRateBasedActivity.class);
		activity.startActivity(intent);
	}
}
