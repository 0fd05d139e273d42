/*
 * Blinks the device fragment's guide view: each message with what == 1 flips bShowGuide and shows
 * or hides mGuideView to match. GuideBlinkTimerTask sends these messages. Handling them here means
 * the view changes run on the looper thread the handler was created on, not on the timer thread.
 */
package com.norvelor.Measure.heartrate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GuideBlinkHandler extends Handler {
    final HeartRateMeasureDeviceFragment fragment;

    GuideBlinkHandler(HeartRateMeasureDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.bShowGuide = !fragment.bShowGuide;
                if (fragment.bShowGuide) {
                    fragment.mGuideView.setVisibility(View.VISIBLE);
                    fragment.mRootView.invalidate();
                } else {
                    fragment.mGuideView.setVisibility(View.INVISIBLE);
                    fragment.mRootView.invalidate();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
