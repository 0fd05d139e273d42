/*
 * Screen that hosts a single HeartRateFragment declared in its layout. After the base creation
 * step it finds that fragment by id and attaches HeartRateDirectCallback. It also calls
 * setMbShowResult(false), whereas the tab version of the fragment gets true.
 */
package com.norvelor.Measure.heartrate;

import android.os.Bundle;

import com.fennonex.cardioface.HeartRateFragment;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_hand_input_heartrate)
public class HeartRateDirectMeasureActivity extends CCSupportNetworkActivity {
    private HeartRateFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_heartrate_title));
        fragment = (HeartRateFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new HeartRateDirectCallback(this));
        fragment.setMbShowResult(false);
    }
}
