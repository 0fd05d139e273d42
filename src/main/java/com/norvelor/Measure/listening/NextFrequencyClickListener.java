/*
 * Steps the test tone up to the next entry of freqValues and keeps the label, the wave and the
 * seek bar in step with it.
 */
package com.norvelor.Measure.listening;

import android.view.View;

class NextFrequencyClickListener implements View.OnClickListener
{
	final ListenMeasureFragment fragment;
	NextFrequencyClickListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// From counter 0, the first click moves to index 1. At 25, the click changes nothing.
		if ((fragment.counter) < 25)
		{
			fragment.counter++;
			fragment.frequency = fragment.freqValues[fragment.counter];
			fragment.textFrequency.setText(Integer.toString(fragment.frequency)+ "Hz");
			fragment.mSinWave.setFrequency((float) fragment.frequency);
			fragment.bUpdataOnly = true;
			fragment.seekBarFrequency.setProgress(fragment.frequency);
			
			fragment.buttonAnswer2.setEnabled(false);
		}
	}
}
