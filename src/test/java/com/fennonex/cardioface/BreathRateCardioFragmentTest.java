/*
 * Uses HeartRateFragmentTest's setup and start helpers, then builds NV21 frames by hand whose
 * pulse amplitude itself oscillates. It feeds the camera until the activity finishes or 30 s of
 * frames have passed, and checks the saved breath rate.
 */
package com.fennonex.cardioface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

import com.norvelor.Measure.breatheRate.BreathRateDirectMeasureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * By camera: a fingertip pulse at 72 a minute whose strength swings 15 times a minute.
 */
@RunWith(RobolectricTestRunner.class)
public class BreathRateCardioFragmentTest {

	@Before
	public void frameByFrame() {
		// Same paused choreographer and fresh database singletons as the heart-rate tests.
		new HeartRateFragmentTest().frameByFrame();
	}

	@Test
	public void pulseSwingSavesTheBreathRate() {
		BreathRateDirectMeasureActivity activity = Robolectric.buildActivity(BreathRateDirectMeasureActivity.class).setup().get();
		Fragment fragment = HeartRateFragmentTest.startMeasuring(activity);
		Camera camera = ReflectionHelpers.getField(fragment, "mCamera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		int pixels = size.width * size.height;
		// NV21 size: one luma byte per pixel plus half as many interleaved chroma bytes.
		byte[] frame = new byte[pixels * 3 / 2];
		// Chroma pairs of 200 and 100 give the red, covered-lens colour that PulseFrames uses.
		for (int i = pixels; i < frame.length; i += 2) {
			frame[i] = (byte) 200;
			frame[i + 1] = (byte) 100;
		}
		for (int t = 0; t < 30000 && !activity.isFinishing(); t += 33) {
			double s = SystemClock.uptimeMillis() / 1000.0;
			// The amplitude swings from 3.5 to 8.5 at 15 cycles a minute. The luma is 110 plus
			// that amplitude times a 72-a-minute sine, so at the widest swing it runs from 101.5
			// to 118.5.
			double amplitude = 6 + 2.5 * Math.sin(2 * Math.PI * 15 / 60 * s);
			Arrays.fill(frame, 0, pixels, (byte) Math.round(110 + amplitude * Math.sin(2 * Math.PI * 72 / 60 * s)));
			shadowOf(camera).invokePreviewCallback(frame);
			// Each frame advances the looper clock by 33 ms, and that clock is the one
			// SystemClock.uptimeMillis reads for the next frame.
			shadowOf(Looper.getMainLooper()).idleFor(33, TimeUnit.MILLISECONDS);
		}

		assertEquals(15, Integer.parseInt(HeartRateFragmentTest.saved("breathRate").getValue()), 2);
		// The extra records that the value came from the phone's camera.
		assertEquals("type:mobile;", HeartRateFragmentTest.saved("breathRate").getExtra());
		assertTrue(activity.isFinishing());
	}
}
