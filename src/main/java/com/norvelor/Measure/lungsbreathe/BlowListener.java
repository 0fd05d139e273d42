/*
 * Receives each buffer's level and the start and end of each blow. The count passed to onStopBlow
 * is cumulative, starting at 1.
 */
package com.norvelor.Measure.lungsbreathe;

/**
 * Told by BreathRecordThread, from its own thread, of the microphone level and of each blow.
 */
public interface BlowListener {
	void onLevelChange(int level);

	void onStartBlow();

	void onStopBlow(int count);
}
