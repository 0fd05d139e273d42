/*
 * Hosts the listening-test fragment and hands it a ResultFinishCallback bound to this activity.
 */
package com.norvelor.Measure.listening;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_measure_listening)
public class ListenDirectMeasureActivity extends CCSupportNetworkActivity {
    private ListenMeasureFragment fragment;

    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_listen_title));
        // The layout must contain a ListenMeasureFragment with id fragment; otherwise the cast or
        // the setCb call fails.
        this.fragment = (ListenMeasureFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.fragment.setCb(new ResultFinishCallback(this));
    }
}
