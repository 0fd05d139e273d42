/*
 * Each click flips the activity's mbMute flag, then calls setActionBar once the new value is in
 * place.
 */
package com.norvelor.HealthPlan.workout;

import android.view.View;

class ABSExeMuteClickListener implements View.OnClickListener {

    final ABSExeActivity activity;

    ABSExeMuteClickListener(ABSExeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mbMute = !activity.mbMute;
        activity.setActionBar();
    }
}
