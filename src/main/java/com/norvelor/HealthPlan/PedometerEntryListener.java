/*
 * Opens PedometerActivity on click, starting it through the health plan fragment with the host
 * activity as the intent context and a boolean extra "att" set to false.
 */
package com.norvelor.HealthPlan;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.PedometerActivity;

class PedometerEntryListener implements View.OnClickListener {
	final HealthPlanFragment fragment;

	PedometerEntryListener(HealthPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), PedometerActivity.class);
		intent.putExtra("att", false);
		fragment.startActivity(intent);
	}
}
