/*
 * Carries out the guide toggle posted by GuideTimerTask on the handler's thread. Each message with
 * what 1 flips bShowGuide and shows or hides the guide view to match, so repeated ticks make it
 * blink; other codes are ignored.
 */
package com.norvelor.Measure.oxygen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 引导视图切换，更新UI的handler
 */
class GuideToggleHandler extends Handler {

    final OxygenMeasureDeviceFragment fragment;

    GuideToggleHandler(OxygenMeasureDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.bShowGuide = !fragment.bShowGuide;
                if (fragment.bShowGuide) {
                    fragment.mGuideView.setVisibility(View.VISIBLE);
                    fragment.mRootView.invalidate(); //要手动刷新一下
                } else {
                    // INVISIBLE rather than GONE keeps the view's space, so the layout does not
                    // shift between ticks.
                    fragment.mGuideView.setVisibility(View.INVISIBLE);
                    fragment.mRootView.invalidate(); //要手动刷新一下
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
