/*
 * Makes the delayed playSndByFrequency(true) call, reaching the fragment through the click
 * listener that posted this runnable.
 */
package com.norvelor.Measure.listening;

class PlayFrequencyDelayedRunnable implements Runnable
{
	final PlayFrequencyClickListener clickListener;
	PlayFrequencyDelayedRunnable(PlayFrequencyClickListener clickListener)
	{
		this.clickListener = clickListener;
	}
	@Override
	public void run()
	{
		clickListener.fragment.playSndByFrequency(true);
	}
}
