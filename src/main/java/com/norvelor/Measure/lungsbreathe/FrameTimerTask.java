/*
 * Runs on the Timer's thread, so it only sends DRAW_FLASH. BreathHandler changes the image on its
 * own thread.
 */
package com.norvelor.Measure.lungsbreathe;

import java.util.TimerTask;

/**
 * Asks the fragment's handler for the next swing frame on each tick.
 */
class FrameTimerTask extends TimerTask {
	final LungsBreatheFragment fragment;

	FrameTimerTask(LungsBreatheFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.mHandler.sendEmptyMessage(LungsBreatheFragment.DRAW_FLASH);
	}
}
