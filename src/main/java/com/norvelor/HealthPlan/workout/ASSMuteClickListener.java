/*
 * Click handler that flips ASSExeActivity's shared mute flag and redraws the action bar to match.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

/**
 * Toggles the sound cues and refreshes the action bar icon.
 */
class ASSMuteClickListener implements View.OnClickListener {
    final ASSExeActivity activity;

    ASSMuteClickListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mbMute = !activity.mbMute;
        // setActionBar runs after the flip so the icon shows the new value; the tick reads the
        // flag again on the next second.
        activity.setActionBar();
    }
}
