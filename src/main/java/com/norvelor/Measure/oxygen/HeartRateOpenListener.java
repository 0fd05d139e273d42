/*
 * Action-bar button handler on the oxygen measure screen: it starts HeartRateBasedActivity with a
 * plain intent and leaves the oxygen screen on the stack beneath it.
 */
package com.norvelor.Measure.oxygen;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.HeartRateBasedActivity;

class HeartRateOpenListener implements View.OnClickListener {
	final OxygenMeasureActivity activity;

	HeartRateOpenListener(OxygenMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HeartRateBasedActivity.class);
		activity.startActivity(intent);
	}

}
