/*
 * Click listener that forwards each click to the fragment's addStatureData and holds no state of
 * its own.
 */
package com.norvelor.DataRecorder;

import android.view.View;

class StatureAddClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    StatureAddClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.addStatureData();
    }
}
