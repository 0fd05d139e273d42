/*
 * Navigation button listener that opens HeartRateBasedActivity from BodyWaveActivity.
 */
package com.norvelor.Measure;

import android.content.Intent;
import android.view.View;

class HeartRateBasedNavClick implements View.OnClickListener {

    final BodyWaveActivity activity;

    HeartRateBasedNavClick(BodyWaveActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HeartRateBasedActivity.class);
        activity.startActivity(intent);
    }
}
