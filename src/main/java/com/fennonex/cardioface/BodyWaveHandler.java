/*
 * Advances the body-wave measurement on the handler's thread. Each message with what == 1 adds one
 * step to the fragment's shared mDataRemain counter, redraws all five arcs from the top to match
 * it, and opens the result page once 30 steps are reached. Other message codes are ignored.
 */
package com.fennonex.cardioface;

import android.os.Handler;
import android.os.Message;

class BodyWaveHandler extends Handler {
	final BodyWaveFragment fragment;

	BodyWaveHandler(BodyWaveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.mDataRemain++;
			fragment.mArcViewBH.setDegreeFrom(-90);
			// Maps steps 0..30 to a sweep that starts at -90, the top of the circle. For example,
			// mDataRemain 15 gives 360*15/30-90 = 90, a half circle. The multiply runs before the
			// integer divide, so early steps do not round down to zero.
			fragment.mArcViewBH.setDegreeTo(360 * fragment.mDataRemain / 30 - 90);
			fragment.mArcViewBH.invalidate();
			fragment.mArcViewBL.setDegreeFrom(-90);
			fragment.mArcViewBL.setDegreeTo(360 * fragment.mDataRemain / 30 - 90);
			fragment.mArcViewBL.invalidate();
			fragment.mArcViewHr.setDegreeFrom(-90);
			fragment.mArcViewHr.setDegreeTo(360 * fragment.mDataRemain / 30 - 90);
			fragment.mArcViewHr.invalidate();
			fragment.mArcViewOxygen.setDegreeFrom(-90);
			fragment.mArcViewOxygen.setDegreeTo(360 * fragment.mDataRemain / 30 - 90);
			fragment.mArcViewOxygen.invalidate();
			fragment.mArcViewK.setDegreeFrom(-90);
			fragment.mArcViewK.setDegreeTo(360 * fragment.mDataRemain / 30 - 90);
			fragment.mArcViewK.invalidate();
			// showResultPage stops the timer; a step already queued past 30 finds the result
			// taken.
			if (fragment.mDataRemain >= 30) {
				fragment.showResultPage();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
