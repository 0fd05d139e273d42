/*
 * Click handler that toggles the shared PedometerManager's running state for the fragment's
 * activity. After toggling, it tells the fragment's state component to update its running
 * resource.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import android.view.View;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;

class PedometerFunctionToggleClickListener implements View.OnClickListener {
	final PedometerFunctionFragment fragment;
	PedometerFunctionToggleClickListener(PedometerFunctionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		PedometerManager.sharedInstance().toggleRunning(fragment.getActivity());
		fragment.mStateComponent.setRunningResource();
	}
}
