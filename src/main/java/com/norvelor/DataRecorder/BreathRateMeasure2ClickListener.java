/*
 * Click listener that starts BreathRateDirectMeasureActivity2 from the fragment with an explicit
 * intent and no extras. It differs from BreathRateMeasureClickListener only in the activity class
 * it targets.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.breatheRate.BreathRateDirectMeasureActivity2;

class BreathRateMeasure2ClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateMeasure2ClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), BreathRateDirectMeasureActivity2.class);
        this.fragment.startActivity(intent);
    }
}
