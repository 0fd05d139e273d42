/*
 * Drives the hearing screen through two descending sweeps, first with both ears and then after
 * switching to the left ear, clicking Answer for every tone inside a chosen band. It then checks
 * the sample buffer of the last tone, commits, and reads back the stored ranges and the values
 * handed to the result screen.
 */
package com.norvelor.Measure.listening;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import java.util.concurrent.TimeUnit;

/** Tones stepped down from 20000 Hz, answered heard or not, for both ears and then the left; the ranges are saved. */
@RunWith(RobolectricTestRunner.class)
public class ListenMeasureTest {

	@Before
	public void frameByFrame() {
		// Runs the heart-rate test's setup, so this screen starts from the same looper and frame
		// state.
		new HeartRateMeasureTest().frameByFrame();
	}

	static DataRecord saved(String type) {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type);
	}

	/** Plays the tones from 20000 Hz down to 20 Hz, marking those from lo to hi Hz as heard. */
	private static void pass(View screen, int lo, int hi) {
		TextView shown = (TextView) screen.findViewById(R.id.textFrequency);
		// One pass is 25 Play/Next rounds; the label read in each round decides whether Answer is
		// clicked.
		for (int step = 0; step < 25; step++) {
			screen.findViewById(R.id.buttonPlay).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			// The label reads like "15000Hz", so stripping the unit leaves the integer frequency.
			int hz = Integer.parseInt(shown.getText().toString().replace("Hz", ""));
			if (hz >= lo && hz <= hi) {
				screen.findViewById(R.id.buttonAnswer2).performClick();
			}
			// Lets three seconds of clock run before Next moves on to the following frequency.
			shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
			screen.findViewById(R.id.buttonNext).performClick();
		}
	}

	@Test
	public void heardTonesGiveTheSavedRangeAndTheResult() {
		ListenMeasureActivity activity = Robolectric.buildActivity(ListenMeasureActivity.class).setup().get();
		ListenMeasureFragment fragment = HeartRateMeasureTest.fragment(activity, ListenMeasureFragment.class);
		View screen = fragment.getView();
		pass(screen, 100, 15000);
		// then the left ear alone, from the top again, hears a range outside the 2000~3000 placeholder
		screen.findViewById(R.id.left_step_txt).performClick();
		// Sets the seek bar back to 20000, so the second pass plays the same 25 tones from the
		// top.
		fragment.seekBarFrequency.setProgress(20000);
		pass(screen, 5000, 12000);
		// after fifty tones the last, 20 Hz, still plays at 20 Hz: 40 sign changes in its second
		int changes = 0;
		for (int i = 1; i < fragment.buf.length; i++) {
			changes += (fragment.buf[i - 1] < 0) != (fragment.buf[i] < 0) ? 1 : 0;
		}
		// With int arguments this is the double overload with delta 1, so 39 to 41 changes pass;
		// each of the 20 cycles of a 20 Hz tone changes sign twice.
		assertEquals(40, changes, 1);
		screen.findViewById(R.id.commit).performClick();

		// Ranges are joined in pass order with a trailing space: both ears first, then the left
		// ear.
		assertEquals("100~15000 5000~12000 ", saved("listen").getValue());
		assertEquals("type:mobile;", saved("listen").getExtra());
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The extras carry the last pass's range, 5000 to 12000, not the first.
		assertEquals(5000, next.getIntExtra("valueStart", 0));
		assertEquals(12000, next.getIntExtra("valueEnd", 0));
		Robolectric.buildActivity(ListenMeasureResultActivity.class, next).setup();
	}
}
