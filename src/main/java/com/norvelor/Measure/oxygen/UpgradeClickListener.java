/*
 * Upgrade button handler. It shows a custom toast built from view_upgrade_guide near the bottom of
 * the screen, opens the app's store listing, and then shows a second toast with the same layout.
 * The store scheme URI is tried first; if no app handles it, the same listing is opened as a web
 * page.
 */
package com.norvelor.Measure.oxygen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

/**
 * 血氧结果页面，点击升级按钮的监听器
 */
class UpgradeClickListener implements View.OnClickListener {

    final OxygenResultActivity activity;

    UpgradeClickListener(OxygenResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //使用自定义Toast布局
        View layout = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
        // The margin1 dimension in pixels, times 20, becomes the toast's offset above the bottom
        // edge; for example, 8 px puts it 160 px up.
        int duration_ms = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
        //显示Toast
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20 * duration_ms);
        toast.setView(layout);
        toast.show();

        // ActivityNotFoundException means no installed app handles the market scheme, so the web
        // listing is tried; a failure there is not caught.
        try {
            //优先打开应用商店，没有商店应用时使用网页地址
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.vitalsplus")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.vitalsplus")));
        }

        // The second toast reuses the same inflated view and offset and appears after the store
        // screen has been launched.
        Toast toast2 = new Toast(activity.getApplicationContext());
        toast2.setDuration(Toast.LENGTH_LONG);
        toast2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20 * duration_ms);
        toast2.setView(layout);
        toast2.show();
    }
}
