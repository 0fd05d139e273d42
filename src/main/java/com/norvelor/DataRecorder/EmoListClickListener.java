/*
 * Click listener that passes only the fragment's activity and EmoListActivity to NV.o, with no
 * key/value pairs, unlike the other NV.o listeners.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.DataRecorder.MPChart.EmoListActivity;
import com.norvelor.G7Annotation.Navigator.NV;

class EmoListClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    EmoListClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), EmoListActivity.class);
    }
}
