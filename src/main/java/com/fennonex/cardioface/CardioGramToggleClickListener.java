/*
 * Toggles a cardiogram measurement based on mState. A running measurement is stopped, and if a
 * callback is set it receives three points and an empty zero result. Otherwise a new measurement
 * starts and the finger prompt is shown.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.view.View.OnClickListener;

class CardioGramToggleClickListener implements OnClickListener {
	final CardioGramFragment fragment;

	CardioGramToggleClickListener(CardioGramFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.mState) {
			fragment.stopCardio();
			if (fragment.mCb != null) {
				fragment.mCb.addScore(3);
				fragment.mCb.syncResult(0, 0, "");
			}
			fragment.mGuideTxt.setText("请点击开始按钮开始测量");
		} else {
			fragment.startCardio();
			fragment.mGuideTxt.setText(fragment.getResources().getText(StringResources.message_finger));
		}
	}
}
