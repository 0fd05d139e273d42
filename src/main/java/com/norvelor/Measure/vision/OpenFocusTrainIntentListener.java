/*
 * Starts VisionTrainFocusActivity with a plain explicit Intent. Unlike the NV.o navigation
 * listeners, it leaves the result activity open beneath it.
 */
package com.norvelor.Measure.vision;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthPlan.vision.VisionTrainFocusActivity;

class OpenFocusTrainIntentListener implements View.OnClickListener
{
  final VisionValueResultActivity activity;
  
  OpenFocusTrainIntentListener(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
    activity.startActivity(intent);
  }
}
