/*
 * Shown after a failed measurement. Its one button is handled by HeartRateFailedRetryListener,
 * which returns to the previous screen so the user can measure again.
 */
package com.norvelor.Measure.heartrate;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.HealthCheck.R;

public class HeartRateFailedActivity extends CCSupportNetworkActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_failed);
        setTitle(getResources().getString(R.string.cc_measure_failed));

        findViewById(R.id.btn_remeasure).setOnClickListener(new HeartRateFailedRetryListener(this));
    }
}
