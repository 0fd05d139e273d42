/*
 * Keeps the range dialog's label in step with its seek bar, and schedules restoring the initial
 * thumb values after the bar is created; start and stop events are ignored.
 */
package com.norvelor.DataRecorder;

import android.os.Handler;

import com.norvelor.Measure.listening.RangeSeekBar;
import com.norvelor.Measure.listening.RangeSeekListener;

class SeekBarListener implements RangeSeekListener {
	final DualValueInputDialog dialog;

	SeekBarListener(DualValueInputDialog dualValueInputDialog) {
		dialog = dualValueInputDialog;
	}

	@Override
	public void onSeekStart(RangeSeekBar sk, int progress, float valueNum) {
	}

	@Override
	public void onSeekStop(RangeSeekBar sk, int progress, float valueNum) {
	}

	@Override
	public void onSeek(RangeSeekBar sk, int progress, float valueNum) {
		// Both thumbs are read on every move, whichever one moved, so after each move the label
		// shows both ends of the range.
		dialog.mText.setText((int) dialog.mSeekBar.getThumbValue(0) + " ~ "
				+ (int) dialog.mSeekBar.getThumbValue(1));
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so onCreate must arrive on a thread that
	 * has one, normally the UI thread; the task runs 50 ms later.
	 */
	@Override
	public void onCreate(RangeSeekBar sk, int progress, float valueNum) {
		// apply the initial thumb values once the bar has been laid out
		new Handler().postDelayed(new RestoreInitialValuesTask(this), 50);
	}
}
