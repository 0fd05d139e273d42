/*
 * Click listener that hands off to the result activity's gotoShareApp and keeps no state besides
 * that activity.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener
{
  final VisionValueResultActivity activity;
  
  ShareAppClickListener(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void onClick(View view)
  {
	    activity.gotoShareApp();
  }
}
