/*
 * Applies each animated value as the guide group's top margin and pins the group 10 pixels in from
 * the root's right edge.
 */
package com.norvelor.Measure.vision;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

class GuideAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  final GuideAnimStarter starter;
  
  GuideAnimUpdateListener(GuideAnimStarter guideAnimStarter)
  {
    starter = guideAnimStarter;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    Integer animatedValue = (Integer)animator.getAnimatedValue();
    // The cast requires the guide group to sit in a FrameLayout. setLayoutParams then requests the
    // relayout that moves it.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)starter.fragment.mGuideGroup.getLayoutParams();
    layoutParams.leftMargin = (starter.fragment.mRootView.getWidth() - starter.fragment.mGuideGroup.getWidth() - 10);
    layoutParams.topMargin = animatedValue.intValue();
    starter.fragment.mGuideGroup.setLayoutParams(layoutParams);
  }
}
