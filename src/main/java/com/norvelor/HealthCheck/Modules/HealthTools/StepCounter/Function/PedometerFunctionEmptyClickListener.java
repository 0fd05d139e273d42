/*
 * Click handler whose onClick does nothing, so a view using it becomes clickable but a click has
 * no effect.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.view.View;

class PedometerFunctionEmptyClickListener implements View.OnClickListener {
	final PedometerFunctionFragment fragment;
	PedometerFunctionEmptyClickListener(PedometerFunctionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
	}
}
