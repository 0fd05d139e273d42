/*
 * Drives BloodPressureFragment, and BodyWaveFragment cast to it, inside Robolectric. press taps
 * the timer control and puts a finger down on the mask. measure feeds synthetic pulse frames and
 * runs the fragment's timer task by hand. Saved records are read back through
 * HeartRateFragmentTest.saved. Fresh database singletons and a paused choreographer are set both
 * before and after each test, and the emotion test also routes requests to a local BackendServer.
 */
package com.fennonex.cardioface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.BodyWaveActivity;
import com.norvelor.Measure.bloodpressure.BloodPressureDirectMeasureActivity;
import com.norvelor.Measure.emotion.EmotionRateRequest;
import com.norvelor.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Press and hold with pulse frames: 30 steps give the pressure estimate, saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureFragmentTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Running both before and after means neither a previous test's database nor this test's
	 * records reach the next test.
	 */
	@Before
	@After
	public void freshDatabase() {
		// the data store's static singletons would outlive the test's application
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
		// With the choreographer paused, animations move only as the looper clock is advanced.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Finds the fragment placed under R.id.fragment and starts a press on it.
	 */
	static BloodPressureFragment press(FragmentActivity activity) {
		return press((BloodPressureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment));
	}

	public static BloodPressureFragment press(BloodPressureFragment fragment) {
		// Taps the timer control first, then puts a finger down on the mask.
		fragment.getView().findViewById(ViewIds.cc_time_dao).performClick();
		touch(fragment, MotionEvent.ACTION_DOWN);
		return fragment;
	}

	static void touch(BloodPressureFragment fragment, int action) {
		// A one-pointer event at (100, 100) with zero times, sent straight to the mask view rather
		// than through the activity's dispatch.
		fragment.mViewMask.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100, 0));
	}

	/** Beats until the steps start, then the 30 steps of the timer task with frames between. */
	public static void measure(BloodPressureFragment fragment) {
		// 6000 ms at 33 ms a frame is 182 frames of covered pulse before any step runs.
		PulseFrames.feed(fragment.mCamera, 72, 6000, true);
		// Stops early once the fragment has released mCamera. Each step is followed by 300 ms, or
		// 10 frames, of pulse.
		for (int i = 0; i < 30 && fragment.mCamera != null; i++) {
			// A fresh timer task is run on the test thread instead of waiting for a real timer.
			fragment.newTimerTask().run();
			PulseFrames.feed(fragment.mCamera, 72, 300, true);
		}
	}

	@Test
	public void pressureIsSavedFromTheHeartRateAndWaveShape() {
		BloodPressureDirectMeasureActivity activity = Robolectric.buildActivity(BloodPressureDirectMeasureActivity.class).setup().get();
		BloodPressureFragment fragment = press(activity);
		measure(fragment);

		// a sine pulse has K near 0.5: 110 + 0.5 * 2 + 100 * 0.15 = 126 and 72 + 0.6 + 9 = 82
		String[] value = HeartRateFragmentTest.saved("bloodPressure").getValue().split("/");
		// Deltas of 4 and 3 allow for the measured rate and wave shape not coming out exactly at
		// 72 and 0.5.
		assertEquals(126, Integer.parseInt(value[0]), 4);
		assertEquals(82, Integer.parseInt(value[1]), 3);
		// After the run, mDataRemain reads 30, the same as the number of steps measure runs.
		assertEquals(30, fragment.mDataRemain);
		// A finished measurement closes the direct-measure activity and releases the camera.
		assertTrue(activity.isFinishing());
		assertNull(fragment.mCamera);
	}

	@Test
	public void bodyWaveSavesEveryValueAndOpensItsResult() {
		BodyWaveActivity activity = Robolectric.buildActivity(BodyWaveActivity.class).setup().get();
		// BodyWaveFragment goes through the same press and steps because it is a
		// BloodPressureFragment.
		BodyWaveFragment fragment = (BodyWaveFragment) press(activity);
		measure(fragment);

		assertEquals(72, Integer.parseInt(HeartRateFragmentTest.saved("heartRate").getValue()), 2);
		// Oxygen is checked as the exact string "97" for this synthetic pulse.
		assertEquals("97", HeartRateFragmentTest.saved("oxygen").getValue());
		// The wave record is a comma-joined series of more than 30 values.
		assertTrue(HeartRateFragmentTest.saved("wave").getValue().split(",").length > 30);
		Intent result = shadowOf(activity).getNextStartedActivity();
		// The result screen is started by action name and gets the same high and low that were
		// saved, so a saved "126/82" means extras 126 and 82.
		assertEquals("com.norvelor.measure.BodyWaveResultActivity", result.getAction());
		assertEquals(HeartRateFragmentTest.saved("bloodPressure").getValue(),
				result.getIntExtra("high", 0) + "/" + result.getIntExtra("low", 0));
		// The "emokit" extra must hold more than 5 integers.
		assertTrue(result.getIntegerArrayListExtra("emokit").size() > 5);
	}

	@Test
	public void autoEmotionModeSavesTheServersCodeAndCloses() throws Exception {
		// The server keeps its files in the rule's temporary folder and is stopped in the finally
		// block even when an assertion fails.
		BackendServer server = new BackendServer(folder.getRoot());
		BackendServer.useAsProxy(server.start());
		try {
			// With these two extras, the activity is expected to save the code and finish without
			// starting a result screen.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyWaveActivity.class)
					.putExtra("showResult", false).putExtra("getEmoAuto", true);
			BodyWaveActivity activity = Robolectric.buildActivity(BodyWaveActivity.class, intent).setup().get();
			measure(press(activity));
			// The answer arrives on another thread, so the main looper is idled every 10 ms for up
			// to 500 rounds, about 5 s, until the activity finishes.
			for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}

			// a steady 72 a minute: no beat-to-beat variability (-2), a calm rate (0)
			String[] emo = HeartRateFragmentTest.saved("emo").getValue().split(";");
			assertEquals("-2", emo[0]);
			assertEquals("0", emo[1]);
			// EmotionRateRequest turns the saved code -2 into its label.
			assertEquals("Very negative", EmotionRateRequest.getStrBy_rc(activity, emo[0]));
			assertTrue(activity.isFinishing());
			assertNull(shadowOf(activity).getNextStartedActivity());
		} finally {
			server.stop();
		}
	}

	@Test
	public void releasingEarlyStopsWithoutAResult() {
		BloodPressureDirectMeasureActivity activity = Robolectric.buildActivity(BloodPressureDirectMeasureActivity.class).setup().get();
		BloodPressureFragment fragment = press(activity);
		// Only the settling beats are fed, so no timer step runs before the finger lifts.
		PulseFrames.feed(fragment.mCamera, 72, 6000, true);
		// Lifting the finger from the mask ends the measurement early.
		touch(fragment, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(fragment.mCamera);
		// The guide text then shows the no-stable-data message, and the high-pressure field shows
		// an estimate starting with "≈".
		assertEquals(activity.getString(StringResources.no_get_stable_data), fragment.mGuideInfo.getText().toString());
		assertTrue(fragment.mBpmTextPressureH.getText().toString().startsWith("≈"));
		// Nothing is stored: today's value stays empty and the activity stays open.
		assertEquals("", HeartRateFragmentTest.saved("bloodPressure").getValue());
		assertTrue(!activity.isFinishing());
	}
}
