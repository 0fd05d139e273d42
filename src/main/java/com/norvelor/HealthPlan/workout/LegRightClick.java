/*
 * On click, hands a right D-pad key code with a null event to the leg activity's cover flow, as if
 * that key were pressed.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class LegRightClick implements View.OnClickListener {
    final LegExeActivity activity;
    LegRightClick(LegExeActivity legExeActivity) {
        activity = legExeActivity;
    }
    @Override
    public void onClick(View v) {
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
}
