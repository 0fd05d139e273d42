/*
 * Refreshes the pedometer function fragment's setting button whenever the dialog this listener is
 * attached to is dismissed.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.DismissListener;

class PedometerFunctionDismissListener implements DismissListener {
	final PedometerFunctionFragment fragment;
	PedometerFunctionDismissListener(PedometerFunctionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onDismiss() {
		fragment.updateSettingBtn();
	}
}
