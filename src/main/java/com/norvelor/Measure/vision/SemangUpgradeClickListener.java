/*
 * Click handler that promotes another app: it shows a long toast built from the upgrade-guide
 * layout, opens that app's store listing, and then shows the same toast again.
 */
package com.norvelor.Measure.vision;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class SemangUpgradeClickListener implements View.OnClickListener {
    final VisionSemangResultActivity activity;

    SemangUpgradeClickListener(VisionSemangResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View layout = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
        // The toast sits centered at the bottom, lifted by twenty times the margin1 dimension; for
        // example, a margin1 of 8 px gives a 160 px offset.
        int offset = activity.getResources().getDimensionPixelSize(R.dimen.margin1);

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset * 20);
        toast.setView(layout);
        toast.show();

        // The market scheme opens the Play Store app; if no activity can handle it,
        // ActivityNotFoundException sends the user to the web listing instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norvelor.HealthCheckPro")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
        }

        toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset * 20);
        toast.setView(layout);
        toast.show();
    }
}
