/*
 * Forwards each click to the fragment's onClickControlPannel with fixed index 1, as
 * GestureResultListener does for gestures.
 */
package com.norvelor.Measure.vision;

import android.view.View;

class ClickControlPannel1Listener implements View.OnClickListener
{
  final VisionValueFragment fragment;
  
  ClickControlPannel1Listener(VisionValueFragment visionValueFragment)
  {
    fragment = visionValueFragment;
  }
  
  @Override
  public void onClick(View view)
  {
    fragment.onClickControlPannel(1);
  }
}
