/*
 * Click listener that forwards each click to the fragment's addBreathRateData and holds no state
 * of its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class BreathRateAddClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateAddClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.addBreathRateData();
    }
}
