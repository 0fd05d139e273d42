/*
 * Each read call fills the whole request with one level and moves on, so the recording thread gets
 * one level per read. The test thread meanwhile polls next until every level has been read.
 */
package com.norvelor.Measure.lungsbreathe;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The test's microphone: each given level (0-127, a buffer's peak / 256) fills one tenth of a
 * second read through ShadowAudioRecord; after the last one it gives nothing more.
 */
public class Microphone implements ShadowAudioRecord.AudioRecordSource {
	private final int[] levels;
	/**
	 * Volatile because the recording thread advances it while the test thread polls it in
	 * waitUntilHeard.
	 */
	private volatile int next;

	private Microphone(int[] levels) {
		this.levels = levels;
	}

	public static Microphone plug(int... levels) {
		Microphone microphone = new Microphone(levels);
		ShadowAudioRecord.setSource(microphone);
		return microphone;
	}

	@Override
	public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
		if (next >= levels.length) {
			try {
				// The short sleep keeps a reader that loops on empty reads from spinning.
				Thread.sleep(2);
			} catch (InterruptedException e) {
			}
			return 0;
		}
		for (int i = 0; i < size; i++) {
			// Samples alternate between +level*256 and -level*256, so level 100 peaks at 25600 and
			// level 127 stays under the short limit at 32512.
			buffer[offset + i] = (short) (levels[next] * 256 * (i % 2 == 0 ? 1 : -1));
		}
		next++;
		return size;
	}

	/** Waits (real time) until the recording thread has read every level. */
	public void waitUntilHeard() throws InterruptedException {
		// Gives up after about 10 s of 5 ms sleeps without failing; the assertions that follow
		// then catch a stalled reader.
		for (int t = 0; t < 10000 && next < levels.length; t += 5) {
			Thread.sleep(5);
		}
	}
}
