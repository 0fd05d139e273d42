/*
 * Click listener that forwards each click to the fragment's addWeightData and holds no state of
 * its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class WeightAddClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    WeightAddClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.addWeightData();
    }
}
