/*
 * Takes each frame's brightness from the looper clock, then advances that clock 33 ms, so
 * simulated time and the preview callbacks stay in step.
 */
package com.fennonex.cardioface;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Feeds NV21 preview frames through Robolectric's shadow camera, 30 a second: a torch-lit
 * fingertip (red) whose brightness beats at the given rate, or an uncovered lens (grey).
 */
public final class PulseFrames {

	public static void feed(Camera camera, double bpm, int ms, boolean covered) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		int pixels = size.width * size.height;
		// With a 640x480 preview, this is 307200 luma bytes plus 153600 chroma bytes, 460800 in
		// all.
		byte[] frame = new byte[pixels * 3 / 2];
		for (int i = pixels; i < frame.length; i += 2) {
			// Chroma is fixed for the whole call: pairs of 200 and 100 when covered, 128 and 128
			// when uncovered.
			frame[i] = (byte) (covered ? 200 : 128);
			frame[i + 1] = (byte) (covered ? 100 : 128);
		}
		// The duration is rounded up to whole 33 ms frames; 1000 ms gives 31 frames.
		for (int t = 0; t < ms; t += 33) {
			double seconds = SystemClock.uptimeMillis() / 1000.0;
			// Covered luma is 110 plus a sine of amplitude 4 at bpm/60 Hz, so 72 bpm swings
			// between 106 and 114 at 1.2 Hz. Uncovered luma stays flat at 120.
			long level = covered ? Math.round(110 + 4 * Math.sin(2 * Math.PI * bpm / 60 * seconds)) : 120;
			Arrays.fill(frame, 0, pixels, (byte) level);
			shadowOf(camera).invokePreviewCallback(frame);
			shadowOf(Looper.getMainLooper()).idleFor(33, TimeUnit.MILLISECONDS);
		}
	}
}
