/*
 * On click, hands a right D-pad key code with a null event to the activity's cover flow, as if
 * that key were pressed.
 */
package com.norvelor.HealthPlan.workout;

import android.view.KeyEvent;
import android.view.View;

class FastRightClick implements View.OnClickListener {
    final FastExeActivity activity;
    FastRightClick(FastExeActivity fastExeActivity) {
            activity = fastExeActivity;
        }

    @Override
    public void onClick(View v) {
        activity.mCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
}
