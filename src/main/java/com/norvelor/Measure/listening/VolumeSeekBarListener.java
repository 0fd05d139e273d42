/*
 * Records the volume seek bar's progress in the fragment's volume field and shows it with a
 * percent sign. This listener does not change the sound itself.
 */
package com.norvelor.Measure.listening;

import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final ListenMeasureFragment fragment;
	VolumeSeekBarListener(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onStopTrackingTouch(SeekBar arg0)
	{
	}
	@Override
	public void onStartTrackingTouch(SeekBar arg0)
	{
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		fragment.volume = progress;
		fragment.textVolume.setText(Integer.toString(fragment.volume) + "%");
	}
}
