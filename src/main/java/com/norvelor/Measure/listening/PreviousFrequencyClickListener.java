/*
 * Steps the test tone down to the previous entry of freqValues and refreshes the label, the wave
 * and the seek bar.
 */
package com.norvelor.Measure.listening;

import android.view.View;

class PreviousFrequencyClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	PreviousFrequencyClickListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// Index 1 is the lowest entry this button can reach. A counter of 0 or above 25 makes the
		// click do nothing.
		if ((fragment.counter > 1) && (fragment.counter <= 25))
		{
			fragment.counter--;
			fragment.frequency = fragment.freqValues[fragment.counter];
			fragment.textFrequency.setText(Integer.toString(fragment.frequency)+ "Hz");
			fragment.mSinWave.setFrequency((float) fragment.frequency);
			fragment.bUpdataOnly = true;
			fragment.seekBarFrequency.setProgress(fragment.frequency);
			
			fragment.buttonAnswer2.setEnabled(false);
		}
	}
}
