/*
 * On click, shows a long bottom-centered toast built from the upgrade guide layout and opens an
 * app store listing. It tries the store app's scheme first and a web page second, then shows the
 * guide toast again.
 */
package com.norvelor.Measure.vision;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class UpgradeGuideListener implements View.OnClickListener
{
  final VisionValueResultActivity activity;
  
  UpgradeGuideListener(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    View guideView = activity.getLayoutInflater().inflate(R.layout.view_upgrade_guide, null);
    int margin = activity.getResources().getDimensionPixelSize(R.dimen.margin1);
    Toast toast = new Toast(activity.getApplicationContext());
    // Duration 1 is Toast.LENGTH_LONG and gravity 81 is bottom plus horizontal center. The offset
    // lifts the toast twenty margin1 units above the bottom edge.
    toast.setDuration(1);
    toast.setGravity(81, 0, margin * 20);
    toast.setView(guideView);
    toast.show();
    try
    {
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.proapp")));
    }
    catch (ActivityNotFoundException e)
    {
      // ActivityNotFoundException means no installed app handles the market scheme, so the same
      // listing opens in a browser instead.
      activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.proapp")));
    }
    Toast toast2 = new Toast(activity.getApplicationContext());
    toast2.setDuration(1);
    toast2.setGravity(81, 0, margin * 20);
    toast2.setView(guideView);
    toast2.show();
  }
}
