/*
 * Single-method callback interface: implementers put their reaction in onDismiss, which takes no
 * arguments.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

public interface DismissListener {
	void onDismiss();
}
