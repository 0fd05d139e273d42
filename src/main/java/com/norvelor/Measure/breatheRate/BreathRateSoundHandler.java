/*
 * Updates the sound test's waveform on the handler's thread. Message code 0 carries a level in
 * arg1, and the count shown is read back from the wave view.
 */
package com.norvelor.Measure.breatheRate;

import android.os.Handler;
import android.os.Message;

class BreathRateSoundHandler extends Handler {
	BreathRateSoundFragment fragment;
	BreathRateSoundHandler(BreathRateSoundFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Any other message code is ignored.
		switch (msg.what) {
		case 0:
			fragment.mWaveView.updateVisualizer(msg.arg1);
			fragment. mBpmText.setText(fragment.mWaveView.getWaveNumber()+"");
			fragment. mBpmText.invalidate();
			break;
		default:
			break;
		}
	}
}
