/*
 * Despite its name, this task serves BloodPressureFragment: it posts a what == 1 message from the
 * Timer thread to that fragment's handler.
 */
package com.fennonex.cardioface;

import android.os.Message;

import java.util.TimerTask;

class BodyWaveTimerTask extends TimerTask {
	final BloodPressureFragment fragment;

	BodyWaveTimerTask(BloodPressureFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		fragment.mHandler.sendMessage(msg);
	}
}
