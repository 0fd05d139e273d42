/*
 * Turns a fling into one of four direction results on the builder. It uses whichever axis moved
 * more and needs a travel of at least a tenth of the screen width horizontally or a twentieth of
 * its height vertically.
 */
package com.norvelor.Measure.vision;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final GestureDetectorBuilder builder;
  
  FlingGestureListener(GestureDetectorBuilder gestureDetectorBuilder)
  {
    builder = gestureDetectorBuilder;
  }
  
  @Override
  public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY)
  {
    float dx = endEvent.getX() - startEvent.getX();
    float dy = endEvent.getY() - startEvent.getY();
    // Example: width 1080 gives minDx 108, so dx 150 with dy 40 yields 3, while dx 90 yields
    // nothing.
    float minDx = builder.screen.widthPixels / 10;
    float minDy = builder.screen.heightPixels / 20;
    // results: 0 up, 1 left, 2 down, 3 right
    if (Math.abs(dx) >= Math.abs(dy))
    {
      if ((dx > minDx) || (dx < -minDx)) {
        if (dx > 0.0F) {
          builder.doResult(3);
        } else if (dx <= 0.0F) {
          builder.doResult(1);
        }
      }
    }
    else if ((dy > minDy) || (dy < -minDy))
    {
      if (dy > 0.0F) {
        builder.doResult(2);
      } else if (dy <= 0.0F) {
        builder.doResult(0);
      }
    }
    return true;
  }
}
