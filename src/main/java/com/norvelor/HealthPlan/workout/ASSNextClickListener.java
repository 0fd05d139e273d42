/*
 * Click handler that advances the butt cover flow by sending it a right key press with no
 * KeyEvent.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.view.KeyEvent;

/**
 * Steps the cover flow one exercise on; the selection listener resets the state.
 */
class ASSNextClickListener implements View.OnClickListener {
    final ASSExeActivity activity;

    ASSNextClickListener(ASSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At the last card the press has no effect, so the selection and phase stay the same.
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
}
