/*
 * Loops over microphone reads until end() clears mRunning. The finally block always stops and
 * releases the recorder. If the recorder cannot be created or started, the thread returns without
 * any callback.
 */
package com.norvelor.Measure.lungsbreathe;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Reads the microphone and reports the level of each buffer (0-128, the peak amplitude / 256)
 * and each blow: a blow starts when the level rises above BLOW_LEVEL and stops after
 * QUIET_FRAMES buffers below it; onStopBlow gets the number of blows so far.
 */
public class BreathRecordThread extends Thread {

	static final int SAMPLE_RATE = 8000;
	static final int BLOW_LEVEL = 30;
	static final int QUIET_FRAMES = 3;

	private final BlowListener mListener;
	private volatile boolean mRunning = true;

	public BreathRecordThread(BlowListener listener) {
		mListener = listener;
	}

	public void end() {
		mRunning = false;
	}

	@Override
	public void run() {
		int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// one level per tenth of a second, whatever the recorder's own buffer size
		int size = SAMPLE_RATE / 10;
		AudioRecord record;
		try {
			// The size is in bytes: at least the platform minimum or 1600 bytes (800 16-bit
			// samples), then doubled.
			record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, size * 2) * 2);
			record.startRecording();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		short[] buffer = new short[size];
		boolean blowing = false;
		int quiet = 0;
		int blows = 0;
		try {
			while (mRunning) {
				int read = record.read(buffer, 0, buffer.length);
				// A failed or empty read is skipped and the loop reads again.
				if (read <= 0) {
					continue;
				}
				int max = 0;
				for (int i = 0; i < read; i++) {
					max = Math.max(max, Math.abs((int) buffer[i]));
				}
				// For example, a peak of 9000 gives level 35, which is above BLOW_LEVEL.
				int level = max / 256;
				// Checked again after the blocking read, so a read that returns after end()
				// reports nothing.
				if (!mRunning) {
					break;
				}
				mListener.onLevelChange(level);
				if (level > BLOW_LEVEL) {
					quiet = 0;
					if (!blowing) {
						blowing = true;
						mListener.onStartBlow();
					}
				} else if (blowing && ++quiet >= QUIET_FRAMES) {
					blowing = false;
					blows++;
					mListener.onStopBlow(blows);
				}
			}
		} finally {
			record.stop();
			record.release();
		}
	}
}
