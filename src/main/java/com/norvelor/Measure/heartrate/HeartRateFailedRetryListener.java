/*
 * Click handler for the remeasure button; it calls onBackPressed, the same path as the system back
 * key.
 */
package com.norvelor.Measure.heartrate;

import android.view.View;

class HeartRateFailedRetryListener implements View.OnClickListener {
    final HeartRateFailedActivity activity;

    HeartRateFailedRetryListener(HeartRateFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // return and retry
        activity.onBackPressed();
    }

}
