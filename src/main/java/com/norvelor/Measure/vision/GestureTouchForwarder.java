/*
 * Adapts TouchCallback to the fragment's gesture detector and returns whether the detector
 * consumed the event, so touches reach the fling handling.
 */
package com.norvelor.Measure.vision;

import android.view.MotionEvent;

class GestureTouchForwarder implements TouchCallback
{
  final VisionValueFragment fragment;
  
  GestureTouchForwarder(VisionValueFragment visionValueFragment)
  {
    fragment = visionValueFragment;
  }
  
  @Override
  public boolean onTouch(MotionEvent event)
  {
    return fragment.gestureDetector.onTouchEvent(event);
  }
}
