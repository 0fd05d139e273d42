/*
 * Click handler that opens BodyWaveActivity from the task screen; the held MyTaskActivity serves
 * both as the Intent context and as the activity that starts it.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.BodyWaveActivity;

class BodyWaveClickListener implements View.OnClickListener {

    final MyTaskActivity activity;

    BodyWaveClickListener(MyTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BodyWaveActivity.class);
        activity.startActivity(intent);
    }
}
