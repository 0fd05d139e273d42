/*
 * Screen that hosts the breath measurement fragment declared in its layout and sets that fragment
 * to report through DirectMeasureCallback with result display turned off.
 */
package com.norvelor.Measure.lungsbreathe;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_hand_input_lungsbreath)
public class LungsBreathDirectMeasureActivity extends CCSupportNetworkActivity {

    private LungsBreatheFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        
        this.setTitle(this.getResources().getString(R.string.cc_measure_lungsbreath_title));

        // Relies on the layout declaring a LungsBreatheFragment with id fragment; if it is absent
        // the lookup yields null and the next call throws.
        fragment = ((LungsBreatheFragment)getSupportFragmentManager().findFragmentById(R.id.fragment));
        fragment.setCb(new DirectMeasureCallback(this));
        fragment.setMbShowResult(false);
    }

}
