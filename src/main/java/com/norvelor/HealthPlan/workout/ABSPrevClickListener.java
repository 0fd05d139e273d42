/*
 * Click handler that steps the abs cover flow back by sending it a left key press, with no
 * KeyEvent object.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;
import android.view.KeyEvent;

/**
 * Steps the cover flow one exercise back; the selection listener resets the state.
 */
class ABSPrevClickListener implements View.OnClickListener {
    final ABSExeActivity activity;

    ABSPrevClickListener(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At the first card there is nothing to the left, so the selection does not change.
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
    }
}
