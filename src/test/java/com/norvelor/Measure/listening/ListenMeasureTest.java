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

/** J8: tones stepped up from 20 Hz, answered heard or not; the both-ears range is saved. */
@RunWith(RobolectricTestRunner.class)
public class ListenMeasureTest {

	@Before
	public void frameByFrame() {
		new HeartRateMeasureTest().frameByFrame();
	}

	static DataRecord saved(String type) {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type);
	}

	@Test
	public void heardTonesGiveTheSavedRangeAndTheResult() {
		ListenMeasureActivity activity = Robolectric.buildActivity(ListenMeasureActivity.class).setup().get();
		View screen = HeartRateMeasureTest.fragment(activity, ListenMeasureFragment.class).getView();
		// the tones go down from 20000 Hz to 20 Hz; heard from 15000 Hz down to 100 Hz
		TextView shown = (TextView) screen.findViewById(R.id.textFrequency);
		for (int step = 0; step < 25; step++) {
			screen.findViewById(R.id.buttonPlay).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			int hz = Integer.parseInt(shown.getText().toString().replace("Hz", ""));
			if (hz >= 100 && hz <= 15000) {
				screen.findViewById(R.id.buttonAnswer2).performClick();
			}
			shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
			screen.findViewById(R.id.buttonNext).performClick();
		}
		screen.findViewById(R.id.commit).performClick();

		assertEquals("100~15000  ", saved("listen").getValue());
		assertEquals("type:mobile;", saved("listen").getExtra());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(100, next.getIntExtra("valueStart", 0));
		assertEquals(15000, next.getIntExtra("valueEnd", 0));
		Robolectric.buildActivity(ListenMeasureResultActivity.class, next).setup();
	}
}
