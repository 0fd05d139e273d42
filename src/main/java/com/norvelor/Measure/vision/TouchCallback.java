/*
 * Callback that takes a raw touch event and returns whether it was consumed.
 */
package com.norvelor.Measure.vision;

import android.view.MotionEvent;

public abstract interface TouchCallback
{
  public abstract boolean onTouch(MotionEvent event);
}
