/*
 * Runnable that shows the result screen's interstitial ad if it has loaded, and otherwise calls
 * showNewInterstitialAD; any exception thrown on the way is discarded.
 */
package com.norvelor.HealthPlan.vision;

class InterstitialRunnable implements Runnable
{

	private final VisionTrainResultActivity activity;

	InterstitialRunnable(VisionTrainResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			if (activity.mInterstitialAd.isLoaded())
			{
				activity.mInterstitialAd.show();
			} else
			{
				activity.showNewInterstitialAD();
			}
		} catch (Exception e)
		{

		}
	}
}
