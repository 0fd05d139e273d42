/*
 * Click listener that starts BreathRateDirectMeasureActivity through the fragment with an explicit
 * intent and no extras, so the measure screen receives no date or value from here.
 */
package com.norvelor.DataRecorder;

import android.content.Intent;
import android.view.View;

import com.norvelor.Measure.breatheRate.BreathRateDirectMeasureActivity;

class BreathRateMeasureClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateMeasureClickListener(DataRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), BreathRateDirectMeasureActivity.class);
        this.fragment.startActivity(intent);
    }
}
