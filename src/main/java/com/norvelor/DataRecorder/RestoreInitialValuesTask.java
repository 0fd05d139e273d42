/*
 * Moves the range dialog's two seek-bar thumbs to the initial minimum and maximum and writes the
 * matching label.
 */
package com.norvelor.DataRecorder;

class RestoreInitialValuesTask implements Runnable {

	final SeekBarListener listener;

	RestoreInitialValuesTask(SeekBarListener i_listener) {
		listener = i_listener;
	}

	@Override
	public void run() {
		listener.dialog.mSeekBar.setThumbValue(0,
				listener.dialog.mInitMinNum);
		listener.dialog.mSeekBar.setThumbValue(1,
				listener.dialog.mInitMaxNum);
		// The values are cast to int, which truncates: 36.8 and 41.2 show as "36 ~ 41".
		listener.dialog.mText.setText((int) listener.dialog.mInitMinNum
				+ " ~ " + (int) listener.dialog.mInitMaxNum);
	}

}
