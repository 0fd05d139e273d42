/*
 * Shows the result activity's interstitial ad if one is loaded, or asks for a new one if not.
 * Neither happens once the activity is finishing.
 */
package com.norvelor.Measure.listening;

class InterstitialAdRunnable implements Runnable
{
	final ListenMeasureResultActivity activity;
	InterstitialAdRunnable(ListenMeasureResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		// Any exception is silently ignored.
		try
		{
			if (activity.isFinishing()) {
				return;
			}
			if (activity.mInterstitialAd.isLoaded()) {
				activity.mInterstitialAd.show();
			}
			else
			{
				activity.showNewInterstitialAD();
			}
		}
		catch(Exception e)
		{
		}
	}
}
