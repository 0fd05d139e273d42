/*
 * Acts on messages sent to the fragment's handler, on the handler's thread. mRecordState moves to
 * START only from END, and back to END only from START. So repeated start messages do not clear a
 * running sum, and a stray end message does nothing.
 */
package com.norvelor.Measure.lungsbreathe;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.norvelor.HealthCheck.R;

/**
 * Runs the blow events on the main thread: while a blow lasts, each level adds to mRecordValue;
 * at its end the sum, as millilitres, is stored, handed to the callback and shown.
 */
class BreathHandler extends Handler {
	/** Millilitres per level unit of one buffer (a tenth of a second). */
	static final int ML_PER_LEVEL = 1;
	static final int MAX_VALUE = 5500;

	final LungsBreatheFragment fragment;

	BreathHandler(LungsBreatheFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case LungsBreatheFragment.STATE_START:
			if (fragment.mRecordState == LungsBreatheFragment.STATE_END) {
				fragment.mRecordState = LungsBreatheFragment.STATE_START;
				fragment.mRecordValue = 0;
				fragment.startTimer();
			}
			break;
		case LungsBreatheFragment.STATE_LEVEL_CHANGE:
			fragment.mVoiceLevel = msg.arg1;
			if (fragment.mWaveView != null) {
				fragment.mWaveView.updateVisualizer(msg.arg1);
			}
			if (fragment.mRecordState == LungsBreatheFragment.STATE_START) {
				// For example, 20 buffers at level 40 add 800 ml.
				fragment.mRecordValue += msg.arg1 * ML_PER_LEVEL;
			}
			break;
		case LungsBreatheFragment.STATE_END:
			if (fragment.mRecordState != LungsBreatheFragment.STATE_START) {
				break;
			}
			fragment.mRecordState = LungsBreatheFragment.STATE_END;
			fragment.stopTimer();
			// The sum is capped at MAX_VALUE, so a blow summing to 7000 is kept as 5500.
			int value = Math.min(fragment.mRecordValue, MAX_VALUE);
			// State and timer are already reset, so an empty blow or a detached fragment ends the
			// measurement without saving or opening anything.
			if (value <= 0 || fragment.getActivity() == null) {
				break;
			}
			fragment.stopRecordThread();
			// The value is stored before the callback is told of it.
			fragment.storeData(value);
			if (fragment.mCb != null) {
				fragment.mCb.syncResult(value, 0, value + "");
			}
			if (fragment.mbShowResult) {
				Intent intent = new Intent(fragment.getActivity(), LungsBreatheResultActivity.class);
				intent.putExtra("rate", value);
				fragment.startActivity(intent);
			}
			break;
		case LungsBreatheFragment.DRAW_FLASH:
			if (fragment.mDrawableArray.isEmpty() || fragment.mSwingImg == null) {
				break;
			}
			// The frame index wraps round: with four frames, frame 3 is followed by frame 0.
			fragment.mCurImgID = (fragment.mCurImgID + 1) % fragment.mDrawableArray.size();
			fragment.mSwingImg.setImageDrawable(fragment.mDrawableArray.get(fragment.mCurImgID));
			break;
		default:
			break;
		}
	}
}
