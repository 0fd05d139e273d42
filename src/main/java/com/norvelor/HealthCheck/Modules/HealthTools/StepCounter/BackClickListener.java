/*
 * Click listener for the action bar back button that routes to
 * PedometerActivity.defaultBackPressed, the same path the system back key takes.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PedometerActivity activity;

    BackClickListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.defaultBackPressed();
    }
}
