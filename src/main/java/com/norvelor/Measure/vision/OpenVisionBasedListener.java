/*
 * Starts VisionBasedActivity on top of the vision-value activity with an explicit Intent, without
 * finishing the current screen.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.view.View;

class OpenVisionBasedListener implements View.OnClickListener
{
  final VisionValueActivity activity;
  
  OpenVisionBasedListener(VisionValueActivity visionValueActivity)
  {
    activity = visionValueActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(activity, VisionBasedActivity.class);
    activity.startActivity(intent);
  }
}
