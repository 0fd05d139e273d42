/*
 * Timer task that, on each run, sends a what == 1 message through the fragment's mHandler;
 * GuideBlinkHandler reacts to that message.
 */
package com.norvelor.Measure.heartrate;

import android.os.Message;

import java.util.TimerTask;

class GuideBlinkTimerTask extends TimerTask {
    final HeartRateMeasureDeviceFragment fragment;

    GuideBlinkTimerTask(HeartRateMeasureDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        fragment.mHandler.sendMessage(message);
    }
}
