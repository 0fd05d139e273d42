/*
 * Applies seek bar moves to the test tone. Changes made by the step buttons are skipped, because
 * those buttons set bUpdataOnly just before moving the bar.
 */
package com.norvelor.Measure.listening;

import android.widget.SeekBar;

class FrequencySeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final ListenMeasureFragment fragment;
	FrequencySeekBarListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser)
	{
		// One callback consumes the flag: it is cleared here, and the progress, which the button
		// has already applied, is left alone.
		if (fragment.bUpdataOnly)
		{
			fragment.bUpdataOnly = false;
		}
		else
		{
			// The progress is used directly as Hz. Values under minFrequency are raised to it; for
			// example, progress 0 becomes minFrequency.
			fragment.frequency = progress;
			if (fragment.frequency < ListenMeasureFragment.minFrequency)
			{
				fragment.frequency = ListenMeasureFragment.minFrequency;
			}
			fragment.textFrequency.setText(Integer.toString(fragment.frequency)+ "Hz");
			
			fragment.mSinWave.setFrequency((float)fragment.frequency);
			// This is the same band search the step buttons use, so a later step works from the
			// band the slider landed in.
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
			
			fragment.buttonAnswer2.setEnabled(false);
		}
	}
	
}
