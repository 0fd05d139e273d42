/*
 * Click listener that toggles the activity's mute flag and then rebuilds the action bar to reflect
 * it.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class FastMuteClick implements View.OnClickListener{
    final FastExeActivity activity;

    FastMuteClick(FastExeActivity fastExeActivity) {
        activity = fastExeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mbMute = !activity.mbMute;
        activity.setActionBar();
    }
}
