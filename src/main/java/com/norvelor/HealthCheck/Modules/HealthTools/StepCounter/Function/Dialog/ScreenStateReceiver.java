/*
 * Broadcast receiver that judges whether steps were counted while the screen was off. On screen
 * off it saves the last peak count from PedometerManager. On screen on it reports through the
 * callback whether that count rose enough and whether SV still finds the pedometer service.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvelor.G7Annotation.Service.SV;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;

class ScreenStateReceiver extends BroadcastReceiver
{
    private long stepsAtScreenOff;
    private StateCallback callback;

    private long getStepPeak()
    {
        return PedometerManager.sharedInstance().getLastPeakNum();
    }

    private void notifyResult(boolean state)
    {
        if (callback != null)
        {
            callback.onResult(state);
        }
    }

    public void setCallback(StateCallback callback)
    {
        this.callback = callback;
    }

    @Override public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action))
        {
            stepsAtScreenOff = getStepPeak();
        }
        else if (Intent.ACTION_SCREEN_ON.equals(action))
        {
            // It reports failure if no intent is found for the service name or fewer than 3 peaks
            // were added. For example, off at 120 and on at 122 reports false, while 123 reports
            // true. A screen-on with no earlier screen-off compares against 0.
            if (SV.getIntentFromId(context, PedometerKarmaDialog.SERVICE_NAME) == null || getStepPeak() - stepsAtScreenOff < 3)
            {
                notifyResult(false);
            }
            else
            {
                notifyResult(true);
            }
        }
    }
}
