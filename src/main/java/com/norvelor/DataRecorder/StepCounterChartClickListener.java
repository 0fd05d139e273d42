/*
 * Click listener that starts StepCounterHistoryBarChartActivity with an explicit intent carrying
 * the boolean extra "att" set to false, instead of routing through NV.o like the other chart
 * listeners.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.DataRecorder.MPChart.StepCounterHistoryBarChartActivity;

class StepCounterChartClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    StepCounterChartClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), StepCounterHistoryBarChartActivity.class);
        intent.putExtra("att", false);
        this.fragment.startActivity(intent);
    }
}
