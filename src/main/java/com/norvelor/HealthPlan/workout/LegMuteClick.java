/*
 * Click listener that flips the leg activity's mute flag and rebuilds the action bar to show the
 * new state.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class LegMuteClick implements View.OnClickListener{
    final LegExeActivity activity;

    LegMuteClick(LegExeActivity legExeActivity) {
        activity = legExeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mbMute = !activity.mbMute;
        activity.setActionBar();
    }
}
