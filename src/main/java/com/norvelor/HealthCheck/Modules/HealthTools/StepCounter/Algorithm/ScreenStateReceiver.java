/*
 * Holds the PedometerService it was built with and wakes it through setActive on each screen-on
 * broadcast; screen-off and any other action are ignored.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the service for screen on and off: when the screen comes on, a sleeping service
 * starts sampling again at once instead of waiting for the next heartbeat probe.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final PedometerService service;

    ScreenStateReceiver(PedometerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant's side keeps a null action from throwing.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            service.setActive();
        }
    }
}
