/*
 * Runs the oxygen screen of the camera fragment with synthetic pulse frames: the start helper
 * clicks two views, takes the fragment's camera by reflection, and the test feeds frames into it.
 * A readable pulse must save an oxygen value for today and open the result by action; a zero pulse
 * must open the failure screen and save nothing.
 */
package com.norvelor.Measure.oxygen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;

import com.fennonex.cardioface.OxygenFragment;
import com.fennonex.cardioface.PulseFrames;
import com.fennonex.cardioface.ViewIds;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.heartrate.HeartRateMeasureTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OxygenMeasureTest {

	@Before
	public void frameByFrame() {
		// animations (the 60 s arc) advance with the clock instead of finishing at the first idle
		ShadowChoreographer.setPaused(true);
	}

	private static Camera start(OxygenMeasureActivity activity) {
		Fragment fragment = HeartRateMeasureTest.fragment(activity, OxygenFragment.class);
		// Both clicks come before mCamera is read, and the field is taken as it stands after them.
		fragment.getView().findViewById(ViewIds.cc_time_dao).performClick();
		fragment.getView().findViewById(ViewIds.phoneMeasureMask).performClick();
		// ReflectionHelpers reads the private field by name, so renaming it fails here at runtime.
		return ReflectionHelpers.getField(fragment, "mCamera");
	}

	@Test
	public void pulseOnTheLensSavesTheOxygenFromTheRate() {
		OxygenMeasureActivity activity = Robolectric.buildActivity(OxygenMeasureActivity.class).setup().get();
		Camera camera = start(activity);

		// 78 bpm: 98 - (78 - 60) / 12 = 97
		PulseFrames.feed(camera, 78, 20000, true);

		// The screens are started through the application, so its shadow, not the activity's,
		// holds the intent.
		Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The result is matched by its action string rather than by class.
		assertEquals("com.norvelor.measure.oxygen.OxygenResultActivity", result.getAction());
		assertEquals(97, result.getIntExtra("rate", 0));
		assertEquals("97", CheckupDataManager.getInstance(activity)
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "oxygen").getValue());
	}

	@Test
	public void aCoveredLensWithNoPulseSavesNothing() {
		OxygenMeasureActivity activity = Robolectric.buildActivity(OxygenMeasureActivity.class).setup().get();
		// A pulse of 0 is fed long enough to run past the 60 s arc, so the measurement ends
		// without a rate.
		PulseFrames.feed(start(activity), 0, 61000, true);

		Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.norvelor.measure.heartrate.HeartRateFailedActivity", result.getAction());
		// An empty value means no oxygen record was written today.
		assertEquals("", CheckupDataManager.getInstance(activity)
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "oxygen").getValue());
	}
}
