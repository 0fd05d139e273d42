/*
 * Passes gesture results to the fragment's control-panel handler and drops them while the
 * fragment's mClickable flag is false.
 */
package com.norvelor.Measure.vision;

class GestureResultListener implements GestureCallback
{
  final VisionValueFragment fragment;
  
  GestureResultListener(VisionValueFragment visionValueFragment)
  {
    fragment = visionValueFragment;
  }
  
  @Override
  public void onGestureResult(int result)
  {
    if (fragment.mClickable) {
      fragment.onClickControlPannel(result);
    }
  }
}
