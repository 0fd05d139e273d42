/*
 * Runnable that animates the guide group's offset from 0 to 10 pixels short of the root's bottom
 * over two seconds. It does nothing below API level 11, where ValueAnimator does not exist.
 */
package com.norvelor.Measure.vision;

import android.animation.ValueAnimator;
import android.os.Build;

class GuideAnimStarter implements Runnable
{
  final VisionTableFragment fragment;
  
  GuideAnimStarter(VisionTableFragment visionTableFragment)
  {
    fragment = visionTableFragment;
  }
  
  @Override
  public void run()
  {
	  if (Build.VERSION.SDK_INT >= 11)
	    {
	      ValueAnimator animator = ValueAnimator.ofInt(new int[] { 0, fragment.mRootView.getHeight() - fragment.mGuideGroup.getHeight() - 10 });
	      animator.addUpdateListener(new GuideAnimUpdateListener(this));
	      animator.setDuration(2000L);
	      animator.start();
	    }
  }
}
