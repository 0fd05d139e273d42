/*
 * Click listener that hands NV.o BodyWaveActivity with key/value pairs after the class: showResult
 * false, getEmoAuto true, and the cc_data_emo string as title.
 */
package com.norvelor.DataRecorder;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.Measure.BodyWaveActivity;

class EmoMeasureClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    EmoMeasureClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), BodyWaveActivity.class, "showResult", Boolean.valueOf(false), "getEmoAuto", Boolean.valueOf(true), "title", this.fragment.getString(R.string.cc_data_emo));
    }
}
