/*
 * Lowers the test tone by one fine step and clamps it at minFrequency. It then recomputes the band
 * index and refreshes the label, the wave and the seek bar.
 */
package com.norvelor.Measure.listening;

import android.view.View;

class FrequencyDecreaseClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	FrequencyDecreaseClickListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		int step = 0;
		if (fragment.counter < 25 && fragment.counter >= 1)
		{
			// The step is a tenth of the current band's width, truncated. For example, band edges
			// of 1000 and 2000 give a step of 100.
			step = (fragment.freqValues[fragment.counter+1] - fragment.freqValues[fragment.counter])/10;
		}
		else if (fragment.counter == 25)
		{
			step  = 100;
		}
		else
		{
			// A counter of 0 or above 25 has no step defined, so the click is ignored.
			return;
		}
		fragment.frequency -= step;
		if (fragment.frequency < ListenMeasureFragment.minFrequency)
		{
			fragment.frequency = ListenMeasureFragment.minFrequency;
		}
		// Band i runs from freqValues[i] up to, but not including, freqValues[i+1]. A frequency
		// below freqValues[1] matches no band, so counter keeps its old value.
		for (int i = 1; i < 25; i++)
		{
			if (fragment.frequency >= fragment.freqValues[i] && fragment.frequency < fragment.freqValues[i+1])
			{
				fragment.counter = i;
			}
			if (fragment.frequency == ListenMeasureFragment.maxFrequency)
			{
				fragment.counter = 25;
			}
		}
		fragment.textFrequency.setText(Integer.toString(fragment.frequency)+ "Hz");
		fragment.mSinWave.setFrequency((float) fragment.frequency);
		// Set before setProgress so that FrequencySeekBarListener skips its own recomputation for
		// this one update.
		fragment.bUpdataOnly = true;
		fragment.seekBarFrequency.setProgress(fragment.frequency);
		
		fragment.buttonAnswer2.setEnabled(false);
	}
}
