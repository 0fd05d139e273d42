/*
 * Click handler that forwards the tap to the owning activity's gotoShareApp, leaving the activity
 * open.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    ShareClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onClick(View v) {
        this.activity.gotoShareApp();
    }
}
