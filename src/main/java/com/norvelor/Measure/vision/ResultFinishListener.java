/*
 * Score listener for the vision-value activity. It ignores added scores and the five-value sync,
 * and finishes the activity on the three-value sync when mbFinishSelf is set.
 */
package com.norvelor.Measure.vision;

import com.fennonex.cardioface.ScoreResultListener;

class ResultFinishListener implements ScoreResultListener
{
  final VisionValueActivity activity;
  
  ResultFinishListener(VisionValueActivity visionValueActivity)
  {
    activity = visionValueActivity;
  }
  
  @Override
  public void addScore(int score) {}
  
  @Override
  public void syncResult(int value1, int value2, int value3, int value4, String text) {}
  
  @Override
  public void syncResult(int value1, int value2, String text)
  {
    if (activity.mbFinishSelf) {
      activity.finish();
    }
  }
}
