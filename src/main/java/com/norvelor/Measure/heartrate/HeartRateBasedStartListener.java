/*
 * Click handler for the measure screen's action-bar button; it starts HeartRateBasedActivity on
 * top of HeartRateMeasureActivity.
 */
package com.norvelor.Measure.heartrate;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.HeartRateBasedActivity;

class HeartRateBasedStartListener implements View.OnClickListener {
    final HeartRateMeasureActivity activity;

    HeartRateBasedStartListener(HeartRateMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HeartRateBasedActivity.class);
        activity.startActivity(intent);
    }
}
