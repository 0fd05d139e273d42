/*
 * On tap, shows a long custom toast built from view_upgrade_guide, opens the HealthCheckPro store
 * listing, then shows a toast with the same layout again. The listing is first tried through a
 * market: URI and falls back to the https store page when no app handles that scheme.
 */
package com.norvelor.Measure.xinli;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    UpgradeClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.view_upgrade_guide, null);
        int nyuu = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // Offset is 20 times margin1 above the bottom edge; with margin1 at 8 px the toast sits
        // 160 px up.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20 * nyuu);
        toast.setView(layout);
        toast.show();

        try {
            Intent i = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.norvelor.HealthCheckPro"));
            activity.startActivity(i);

        } catch (ActivityNotFoundException exception) {
            // Only ActivityNotFoundException is caught; if nothing handles the https URI either,
            // this second startActivity throws out of onClick.
            Intent i = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro"));
            activity.startActivity(i);
        }

        // A new Toast is built instead of re-showing the first, reusing the inflated layout and
        // placement.
        toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20 * nyuu);
        toast.setView(layout);
        toast.show();
    }
}
