/*
 * Click listener that flips PedometerActivity's tab selection flag and asks the activity to swap
 * its fragment to match.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final PedometerActivity activity;

    ToggleClickListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSelected = !activity.mSelected;
        activity.replaceFragment();
    }
}
