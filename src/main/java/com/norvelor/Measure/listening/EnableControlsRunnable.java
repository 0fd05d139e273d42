/*
 * Restores the measuring screen once playback ends: it re-enables the play, step, commit and seek
 * controls, resets the guide text and stops the wave animation.
 */
package com.norvelor.Measure.listening;

import com.norvelor.HealthCheck.R;

class EnableControlsRunnable implements Runnable
{
	final ListenMeasureFragment fragment;
	EnableControlsRunnable(ListenMeasureFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void run()
	{
		// Exceptions are printed and dropped. If the fragment is detached, getResources throws,
		// and the later steps, including stopping the wave, do not run.
		try
		{
			fragment.buttonPlay.setEnabled(true);
			fragment.buttonNext.setEnabled(true);
			
			fragment.mBtnCommit.setEnabled(true);
			fragment.mGuideTxt.setText(fragment.getResources().getString(R.string.cc_measure_listen_click_next_and_play));
			
			fragment.buttonBack.setEnabled(true);
			fragment.buttonFback.setEnabled(true);
			
			fragment.buttonForward.setEnabled(true);
			fragment.buttonFforward.setEnabled(true);
			
			fragment.seekBarFrequency.setEnabled(true);
			fragment.seekBarVolume.setEnabled(true);

			fragment.mSinWave.stopWave();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
