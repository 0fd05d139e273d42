/*
 * Hosts the same listening-test fragment but switches on its mbShowResult flag, leaving the
 * fragment's mCb null.
 */
package com.norvelor.Measure.listening;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_measure_listening)
public class ListenMeasureActivity extends CCSupportNetworkActivity {
    private ListenMeasureFragment fragment;

    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_listen_title));
        // The fragment must be declared in the layout with id fragment for this lookup to succeed.
        this.fragment = (ListenMeasureFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.fragment.setMbShowResult(true);
    }
}
