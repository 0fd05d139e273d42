/*
 * Returns the ring to its idle look when run: the spinner stops, the arc is set to 270 degrees,
 * and the second guide line is hidden but still takes up its layout space.
 */
package com.fennonex.cardioface;

import android.view.View;

class BreathRateResetRunnable implements Runnable {
	final BreathRateCardioFragment fragment;

	BreathRateResetRunnable(BreathRateCardioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.mArcViewMask.stopAnimation();// 停止菊花図
		fragment.mArcViewMask.setDegreeTo(270);
		fragment.mGuideTxt2.setVisibility(View.INVISIBLE);
	}
}
