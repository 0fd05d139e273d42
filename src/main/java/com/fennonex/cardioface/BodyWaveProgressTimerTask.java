/*
 * Runs on the Timer's background thread and only posts a what == 1 message, so the progress step
 * and view changes happen in the fragment's handler.
 */
package com.fennonex.cardioface;

import android.os.Message;

import java.util.TimerTask;

class BodyWaveProgressTimerTask extends TimerTask {
	final BodyWaveFragment fragment;
	BodyWaveProgressTimerTask(BodyWaveFragment fragment)
	{
		this.fragment = fragment;
	}
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        fragment.mHandler.sendMessage(msg);
    }
}
