/*
 * Timer task that posts a what-1 message to the eye table's scroll handler, so each scroll step
 * runs on the handler's thread instead of the timer thread.
 */
package com.norvelor.Measure.vision;

import android.os.Message;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask
{
  final EyeTable eyeTable;
  
  ScrollTimerTask(EyeTable table)
  {
    eyeTable = table;
  }
  
  @Override
  public void run()
  {
	Message message = new Message();
    message.what = 1;
    eyeTable.scrollHandler.sendMessage(message);

  }
}
