/*
 * Shows the activity's interstitial ad if it has loaded, or asks the activity for a new one
 * otherwise. It does nothing once the activity is finishing, and any exception is caught and
 * dropped.
 */
package com.norvelor.Measure.vision;

class InterstitialShowRunnable implements Runnable
{
  final VisionValueResultActivity activity;
  
  InterstitialShowRunnable(VisionValueResultActivity visionValueResultActivity)
  {
    activity = visionValueResultActivity;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (activity.isFinishing()) {
        return;
      }
      if (activity.mInterstitialAd.isLoaded()) {
        activity.mInterstitialAd.show();
      } else {
        activity.showNewInterstitialAD();
      }
    }
    catch (Exception e) {}
  }
}
