/*
 * Holds the helpers the other camera tests share. frameByFrame resets clock-driven animation and
 * the database singletons, startMeasuring taps the two start controls of the fragment under
 * R.id.fragment, and saved reads today's record of one type. Its own tests feed PulseFrames to
 * HeartRateDirectMeasureActivity and check either the saved heart rate or the failure path after a
 * lifted finger.
 */
package com.fennonex.cardioface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.CameraPreview;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.heartrate.HeartRateDirectMeasureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The camera measurement from the data tab's direct screen: pulse frames in, a saved value out.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartRateFragmentTest {

	@Before
	public void frameByFrame() {
		// animations (the 60 s arc) advance with the clock instead of finishing at the first idle
		ShadowChoreographer.setPaused(true);
		// the data store and its database helper are static singletons; each test's app has its own file
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
	}

	static Fragment startMeasuring(FragmentActivity activity) {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
		// The timer control is tapped before the phone mask. After both taps the fragment's
		// mCamera is set and receives frames.
		fragment.getView().findViewById(ViewIds.cc_time_dao).performClick();
		fragment.getView().findViewById(ViewIds.phoneMeasureMask).performClick();
		return fragment;
	}

	static DataRecord saved(String type) {
		// Reads the record of that type for today's date. A type never saved comes back with an
		// empty value, which the failure checks rely on.
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type);
	}

	@Test
	public void pulseSavesTheHeartRateAndCloses() {
		HeartRateDirectMeasureActivity activity = Robolectric.buildActivity(HeartRateDirectMeasureActivity.class).setup().get();
		Fragment fragment = startMeasuring(activity);

		// 20 s of covered frames at 72 a minute, 607 frames, is enough for the measurement to
		// finish.
		PulseFrames.feed((Camera) ReflectionHelpers.getField(fragment, "mCamera"), 72, 20000, true);

		// 72 measured, plus the 3 the fragment adds to its live reading
		assertEquals(75, Integer.parseInt(saved("heartRate").getValue()), 2);
		// The extra records that the value came from the phone's camera.
		assertEquals("type:mobile;", saved("heartRate").getExtra());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void liftedFingerIsWarnedAndEndsInTheFailedScreen() {
		HeartRateDirectMeasureActivity activity = Robolectric.buildActivity(HeartRateDirectMeasureActivity.class).setup().get();
		Fragment fragment = startMeasuring(activity);
		Camera camera = ReflectionHelpers.getField(fragment, "mCamera");
		CameraPreview preview = ReflectionHelpers.getField(fragment, "mPreview");

		// Three covered seconds set preview.bPressed. One second of grey frames then clears it and
		// shows the cover-the-camera warning.
		PulseFrames.feed(camera, 72, 3000, true);
		assertTrue(preview.bPressed);
		PulseFrames.feed(camera, 72, 1000, false);
		assertFalse(preview.bPressed);
		assertEquals(activity.getString(StringResources.make_sure_cover_camera),
				((TextView) fragment.getView().findViewById(ViewIds.guide_info2)).getText().toString());

		// Sixty more looper seconds run out the measurement with no usable pulse, which opens the
		// failed screen by action and saves nothing.
		shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
		assertEquals("com.norvelor.measure.heartrate.HeartRateFailedActivity",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("", saved("heartRate").getValue());
	}
}
