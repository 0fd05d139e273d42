/*
 * Click handler on the measurement screen that starts VisionBasedActivity on top of it with an
 * explicit Intent, leaving the current activity open.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.view.View;

class SeruoBasedClickListener implements View.OnClickListener {
    final VisionSeruoActivity activity;

    SeruoBasedClickListener(VisionSeruoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VisionBasedActivity.class);
        activity.startActivity(intent);
    }
}
