/*
 * Click listener that delegates to the static
 * HistoryGrapActivity.openHistoryGrapActivity_MeasureData and passes only the fragment's activity.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.HistoryGrapActivity;

class HistoryGraphClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    HistoryGraphClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_MeasureData(this.fragment.getActivity());
    }
}
