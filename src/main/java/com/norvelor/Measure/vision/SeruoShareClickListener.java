/*
 * Click handler that delegates share taps to the result activity's gotoShareApp; the tapped view
 * is not used.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class SeruoShareClickListener implements View.OnClickListener {
    final VisionSeruoResultActivity activity;

    SeruoShareClickListener(VisionSeruoResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoShareApp();
    }
}
