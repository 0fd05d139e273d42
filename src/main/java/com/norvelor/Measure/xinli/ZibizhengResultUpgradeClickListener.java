/*
 * Shows a long toast with a custom guide layout near the bottom of the screen, then opens a store
 * listing. Afterwards it shows the same inflated layout again in a second long toast.
 */
package com.norvelor.Measure.xinli;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class ZibizhengResultUpgradeClickListener implements View.OnClickListener
{
    final XinliZibizhengResultActivity activity;

    ZibizhengResultUpgradeClickListener(XinliZibizhengResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        View layout = this.activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
        int y_offset = this.activity.getResources().getDimensionPixelSize(R.dimen.margin1);
        Toast mToast = new Toast(this.activity.getApplicationContext());
        mToast.setDuration(Toast.LENGTH_LONG);
        // The offset is 20 times the margin1 dimension, so a 10 px margin places the toast 200 px
        // above the bottom edge.
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y_offset * 20);
        mToast.setView(layout);
        mToast.show();
        // The market scheme is tried first. If no installed app handles it,
        // ActivityNotFoundException makes the code fall back to the web store address.
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.norvelor.HealthCheckPro")));
        } catch (ActivityNotFoundException anfe) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.HealthCheckPro")));
        }
        Toast mToast2 = new Toast(this.activity.getApplicationContext());
        mToast2.setDuration(Toast.LENGTH_LONG);
        mToast2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y_offset * 20);
        mToast2.setView(layout);
        mToast2.show();
    }
}
