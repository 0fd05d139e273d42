/*
 * Steps the FastScroller overlay alpha through fade-in, hold and fade-out states, one step per
 * message.
 */
package com.norvelor.Common.Widget;

import android.os.Handler;
import android.os.Message;

class FadeHandler extends Handler {
    final FastScroller owner;
    
    FadeHandler(FastScroller owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (owner.mState) {
        case 1:
            // fading in
            owner.mAlphaRate += (1 - owner.mAlphaRate) * 0.2;
            if (owner.mAlphaRate > 0.9) {
                owner.mAlphaRate = 1;
                owner.setState(2);
            }
            owner.mListView.invalidate();
            // Requests the next step even after switching to state 2, which then moves on to state
            // 3.
            owner.fade(10);
            break;
        case 2:
            owner.setState(3);
            break;
        case 3:
            // fading out
            owner.mAlphaRate -= owner.mAlphaRate * 0.2;
            if (owner.mAlphaRate < 0.1) {
                owner.mAlphaRate = 0;
                owner.setState(0);
            }
            owner.mListView.invalidate();
            owner.fade(10);
            break;
        default:
            break;
        }
    }
}
