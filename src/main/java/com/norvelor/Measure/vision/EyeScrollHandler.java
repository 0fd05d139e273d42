/*
 * Advances the eye table's animated scroll by one step for each message with what 1. It clamps the
 * offset to the content and stops scrolling once the step count passes scrollSteps.
 */
package com.norvelor.Measure.vision;

import android.os.Handler;
import android.os.Message;

class EyeScrollHandler extends Handler
{
  final EyeTable eyeTable;
  
  EyeScrollHandler(EyeTable table)
  {
    eyeTable = table;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    if (message.what == 1)
    {
      // Example: scrollDistance 300 with scrollSteps 10 adds 30 to the offset per message.
      eyeTable.scrollOffset = eyeTable.scrollOffset + eyeTable.scrollDistance / eyeTable.scrollSteps;
      // clamp the offset to the table's content
      if (eyeTable.scrollOffset < 0.0F) {
        eyeTable.scrollOffset = 0.0F;
      } else if (eyeTable.scrollOffset + eyeTable.getHeight() > eyeTable.contentHeight) {
        eyeTable.scrollOffset = (eyeTable.contentHeight - eyeTable.getHeight());
      }
      eyeTable.invalidate();
      eyeTable.scrollStep++;
      if (eyeTable.scrollStep > eyeTable.scrollSteps) {
        eyeTable.stopScroll();
      }
    }
  }
}
