/*
 * Starts playback in two calls: playSndByFrequency(false) at once, then playSndByFrequency(true)
 * 100 ms later through a Handler on the clicking thread's looper.
 */
package com.norvelor.Measure.listening;

import android.os.Handler;
import android.view.View;

class PlayFrequencyClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	PlayFrequencyClickListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.playSndByFrequency(false);
		new Handler().postDelayed(new PlayFrequencyDelayedRunnable(this), 100);
	}
}
