/*
 * Click handler that asks the measurement fragment to show its result; the tapped view itself is
 * not used.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class SeruoShowResultClickListener implements View.OnClickListener {
    final VisionSeruoFragment fragment;

    SeruoShowResultClickListener(VisionSeruoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showResult();
    }
}
