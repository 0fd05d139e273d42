/*
 * Timer tick for the device-measurement guide: TimerTask runs off the UI thread, so it only posts
 * a message with what 1 to the fragment's handler.
 */
package com.norvelor.Measure.oxygen;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时切换指导视图的TimerTask
 */
class GuideTimerTask extends TimerTask {

    final OxygenMeasureDeviceFragment fragment;

    GuideTimerTask(OxygenMeasureDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        fragment.mHandler.sendMessage(message);
    }
}
