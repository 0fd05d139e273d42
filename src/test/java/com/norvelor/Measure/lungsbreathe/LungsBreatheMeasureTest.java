/*
 * Exercises the lung-capacity screen in two ways: a scripted microphone feeds 40 tenths of sound
 * to the blow fragment, and the hand fragment's two pickers are set directly. Each case checks the
 * value and type tag saved for today and the value passed to the result screen.
 */
package com.norvelor.Measure.lungsbreathe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.heartrate.HeartRateMeasureTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Lung capacity blown into the microphone, or entered by hand. */
@RunWith(RobolectricTestRunner.class)
public class LungsBreatheMeasureTest {

	@Before
	public void frameByFrame() {
		// Shares the heart-rate test's setup.
		new HeartRateMeasureTest().frameByFrame();
	}

	static DataRecord saved(String type) {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type);
	}

	@Test
	public void blowSavesTheLungValueAndOpensTheResult() throws Exception {
		// Forty levels of a tenth each make four seconds; indexes 5 to 34 hold the 30 loud tenths.
		int[] levels = new int[40];
		// half a second quiet, a 3 s blow at level 100, half a second quiet
		Arrays.fill(levels, 5, 35, 100);
		// Plugged before the activity is built, so the fragment's recording reads these levels.
		Microphone microphone = Microphone.plug(levels);
		LungsBreatheMeasureActivity activity = Robolectric.buildActivity(LungsBreatheMeasureActivity.class).setup().get();
		HeartRateMeasureTest.fragment(activity, LungsBreatheFragment.class);
		// Runs the main looper for 300 ms so the fragment can start recording before the real-time
		// wait.
		shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
		// Recording runs on another thread, so this waits in real time; the looper is then idled
		// to deliver what it posted.
		microphone.waitUntilHeard();
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

		// the first loud tenth starts the blow; the other 29 add 100 mL each
		assertEquals("2900", saved("lungsBreath").getValue());
		assertEquals("type:mobile;", saved("lungsBreath").getExtra());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LungsBreatheResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2900, next.getIntExtra("rate", 0));
		Robolectric.buildActivity(LungsBreatheResultActivity.class, next).setup();
	}

	@Test
	public void handDigitsAreSaved() {
		// With no levels the blow fragment reads nothing while the hand entry is tested.
		Microphone.plug();
		LungsBreatheMeasureActivity activity = Robolectric.buildActivity(LungsBreatheMeasureActivity.class).setup().get();
		LungsBreatheMeasureHandFragment hand = HeartRateMeasureTest.fragment(activity, LungsBreatheMeasureHandFragment.class);
		// Pickers set to 3 and 2 give the saved 3200.
		hand.mEditor1.setValue(3);
		hand.mEditor2.setValue(2);
		hand.getView().findViewById(R.id.buttonEnter).performClick();

		assertEquals("3200", saved("lungsBreath").getValue());
		// The tag tells a hand entry, "type:hand;", from a measured one, "type:mobile;".
		assertEquals("type:hand;", saved("lungsBreath").getExtra());
		assertEquals(3200, shadowOf(activity).getNextStartedActivity().getIntExtra("rate", 0));
	}
}
