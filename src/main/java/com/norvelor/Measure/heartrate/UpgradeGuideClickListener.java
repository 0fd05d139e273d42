/*
 * Shows an upgrade-guide toast near the bottom of the screen, opens a store listing through an
 * ACTION_VIEW intent, and then shows the same toast a second time.
 */
package com.norvelor.Measure.heartrate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeGuideClickListener implements View.OnClickListener {
    final HeartrateResultActivity activity;

    UpgradeGuideClickListener(HeartrateResultActivity heartrateResultActivity) {
        this.activity = heartrateResultActivity;
    }

    public void onClick(View v) {
        View layout = this.activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
        // The offset above the bottom is twenty margin1 units in pixels, for example 160 px when
        // margin1 resolves to 8 px.
        int bot = this.activity.getResources().getDimensionPixelSize(R.dimen.margin1) * 20;
        Toast toast = new Toast(this.activity.getApplicationContext());
        // Duration 1 is Toast.LENGTH_LONG; gravity 81 is Gravity.BOTTOM (80) combined with
        // CENTER_HORIZONTAL (1).
        toast.setDuration(1);
        toast.setGravity(81, 0, bot);
        toast.setView(layout);
        toast.show();
        // The market: URI is tried first; when no installed app handles it, the same listing opens
        // through an https URL instead.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.norvelor.HealthCheckPro")));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
        }
        // A second toast with the same inflated view and placement is shown after the store
        // activity has been started.
        toast = new Toast(this.activity.getApplicationContext());
        toast.setDuration(1);
        toast.setGravity(81, 0, bot);
        toast.setView(layout);
        toast.show();
    }
}
