/*
 * Passes the screen receiver's result to the karma dialog, which stores and shows it, then
 * unregisters the receiver and nulls the field so onDestroyView does not unregister it a second
 * time.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

class KarmaStateListener implements StateCallback
{
    final PedometerKarmaDialog karmaDialog;

    KarmaStateListener(PedometerKarmaDialog dialog)
    {
        this.karmaDialog = dialog;
    }

    @Override public void onResult(boolean success)
    {
        karmaDialog.setState(success);
        karmaDialog.mPedometerActivity.unregisterReceiver(karmaDialog.mBroadcastReceiver);
        karmaDialog.mBroadcastReceiver = null;
    }
}
