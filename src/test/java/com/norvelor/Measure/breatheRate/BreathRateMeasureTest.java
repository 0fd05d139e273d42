/*
 * Checks breath rate measured from the microphone and picked by hand. The Microphone helper is
 * plugged in before the activity is built, so recording reads the given levels. frameByFrame from
 * HeartRateMeasureTest resets the data store and pauses frames, so the minute-long measurement
 * advances only with the looper clock. The sound test also checks that a wake lock keeps the
 * screen on while measuring and is released at the end.
 */
package com.norvelor.Measure.breatheRate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.fennonex.cardioface.ViewIds;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.heartrate.HeartRateMeasureTest;
import com.norvelor.Measure.lungsbreathe.Microphone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.concurrent.TimeUnit;

/** Breath rate from a minute of breathing into the microphone, or picked by hand. */
@RunWith(RobolectricTestRunner.class)
public class BreathRateMeasureTest {

	@Before
	public void frameByFrame() {
		// Shares the heart rate test's setup instead of repeating it.
		new HeartRateMeasureTest().frameByFrame();
	}

	static DataRecord saved(String type) {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type);
	}

	@Test
	public void aMinuteOfBreathsSavesTheRateAndOpensTheResult() throws Exception {
		// 15 breaths a minute: each 4 s, breathing out loudly for 2 s, in quietly for 2 s
		int[] levels = new int[600];
		for (int i = 0; i < levels.length; i++) {
			// Period 40 at 10 levels a second (4 s): positions 5 to 24 of each period are loud (60
			// to 66) and the other 20 are quiet (2). 600 levels make 15 periods, one minute.
			levels[i] = i % 40 >= 5 && i % 40 < 25 ? 60 + i % 7 : 2;
		}
		Microphone microphone = Microphone.plug(levels);
		BreathRateMeasureActivity activity = Robolectric.buildActivity(BreathRateMeasureActivity.class).setup().get();
		BreathRateSoundFragment sound = HeartRateMeasureTest.fragment(activity, BreathRateSoundFragment.class);
		// Tapping the phone mask starts the measurement.
		sound.getView().findViewById(ViewIds.phoneMeasureMask).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		// The most recent wake lock is the one the measurement took.
		PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
		assertTrue(screenOn.isHeld());
		// Waits until the recorder has read from the microphone, so the minute of clock starts
		// once sound is flowing.
		microphone.waitUntilHeard();
		shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);

		// A delta of 1 accepts 14 to 16 breaths a minute.
		assertEquals(15, Integer.parseInt(saved("breathRate").getValue()), 1);
		assertEquals("type:mobile;", saved("breathRate").getExtra());
		assertFalse(screenOn.isHeld());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.norvelor.measure.breatheRate.BreathRateResultActivity", next.getAction());
		// Setting up the result screen from the started intent checks it accepts that intent.
		Robolectric.buildActivity(BreathRateResultActivity.class, next).setup();
	}

	@Test
	public void pickedValueIsSavedAsHandEntry() {
		Microphone.plug();
		BreathRateMeasureActivity activity = Robolectric.buildActivity(BreathRateMeasureActivity.class).setup().get();
		// The hand tab is the tab view tagged 2.
		activity.findViewById(R.id.msg_tabs_layout_tabs).findViewWithTag(2).performClick();
		BreathRateMeasureHandFragment hand = HeartRateMeasureTest.fragment(activity, BreathRateMeasureHandFragment.class);
		// Position 20 - MIN_HEIGHT selects 20 breaths a minute.
		hand.mGallery.setSelection(20 - BreathRateMeasureHandFragment.MIN_HEIGHT);
		hand.getView().findViewById(R.id.buttonEnter).performClick();

		assertEquals("20", saved("breathRate").getValue());
		assertEquals("type:hand;", saved("breathRate").getExtra());
		assertEquals(20, shadowOf(activity).getNextStartedActivity().getIntExtra("rate", 0));
	}
}
