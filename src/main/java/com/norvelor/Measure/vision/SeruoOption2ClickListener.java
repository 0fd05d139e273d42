/*
 * Click handler for the second answer option: it stores 2 as the fragment's answer and redraws its
 * radio group.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class SeruoOption2ClickListener implements View.OnClickListener {
    final VisionSeruoFragment fragment;

    SeruoOption2ClickListener(VisionSeruoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mAnswer = 2;
        fragment.updateRadioGrp();
    }
}
