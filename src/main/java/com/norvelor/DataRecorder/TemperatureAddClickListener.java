/*
 * Click listener that forwards each click to the fragment's addTemperatureData and holds no state
 * of its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class TemperatureAddClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    TemperatureAddClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.addTemperatureData();
    }
}
