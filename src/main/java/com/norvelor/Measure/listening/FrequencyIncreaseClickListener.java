/*
 * Raises the test tone by one fine step and clamps it at maxFrequency. It then recomputes the band
 * index and refreshes the label, the wave and the seek bar.
 */
package com.norvelor.Measure.listening;

import android.view.View;

class FrequencyIncreaseClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	FrequencyIncreaseClickListener(ListenMeasureFragment fragment)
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
		fragment.frequency += step;
		if (fragment.frequency > ListenMeasureFragment.maxFrequency)
		{
			fragment.frequency = ListenMeasureFragment.maxFrequency;
		}
		// Band i runs from freqValues[i] up to, but not including, freqValues[i+1]. A frequency
		// exactly at maxFrequency is forced to counter 25.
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
