/*
 * Callback through which ScreenStateReceiver reports whether background counting passed.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

interface StateCallback
{
    void onResult(boolean background_support);
}
