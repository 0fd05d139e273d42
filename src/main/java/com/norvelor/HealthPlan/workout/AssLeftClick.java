/*
 * On click, passes a left D-pad key code with a null event to the activity's cover flow, as if
 * that key had been pressed.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class AssLeftClick implements View.OnClickListener{
    final ASSExeActivity activity;

    AssLeftClick(ASSExeActivity assExeActivity) {
        activity = assExeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
    }
}
