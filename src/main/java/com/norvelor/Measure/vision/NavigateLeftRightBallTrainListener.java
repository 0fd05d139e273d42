/*
 * Click handler that passes VisionTrainLeftRightBallActivity to NV.o with no extras, then finishes
 * the result activity so Back does not return to it.
 */
package com.norvelor.Measure.vision;

import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthPlan.vision.VisionTrainLeftRightBallActivity;

class NavigateLeftRightBallTrainListener implements View.OnClickListener
{
  final VisionValueResultActivity activity;
  
  NavigateLeftRightBallTrainListener(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    NV.o(activity, VisionTrainLeftRightBallActivity.class, new Object[0]);
    activity.finish();
  }
}
