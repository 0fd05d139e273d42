/*
 * Screen that explains the light-based heart-rate principle; it sets its layout and title on
 * create.
 */
package com.norvelor.Measure;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.HealthCheck.R;

public class HeartRateBasedActivity extends CCSupportNetworkActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_based);
        this.setTitle(getResources().getString(R.string.cc_cardio_base_yuanli_guangdian));
    }
}
