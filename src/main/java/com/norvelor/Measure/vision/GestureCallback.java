/*
 * Callback that receives one integer result from gesture recognition.
 */
package com.norvelor.Measure.vision;

public abstract interface GestureCallback
{
  public abstract void onGestureResult(int result);
}
