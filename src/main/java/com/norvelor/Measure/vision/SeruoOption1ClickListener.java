/*
 * Click handler for the first answer option: it stores 1 as the fragment's answer and redraws its
 * radio group.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class SeruoOption1ClickListener implements View.OnClickListener {
    final VisionSeruoFragment fragment;

    SeruoOption1ClickListener(VisionSeruoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mAnswer = 1;
        fragment.updateRadioGrp();
    }
}
