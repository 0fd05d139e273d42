/*
 * Opens the body wave result screen with a set of readings in its intent and checks the text it
 * derives for each. It then waits for the emotion that the local backend server works out from the
 * heart-rate series, and checks that it is both shown and saved for today. The server answers on
 * another thread, so the test polls the emotion label while idling the main looper. The static
 * data store is reset before the test so the saved record is read from this test's own database.
 */
package com.norvelor.Measure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The body wave result: each value's reading, and the emotion of the heart-rate series from the
 * server, shown and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyWaveResultActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private BackendServer server;

	@Before
	public void start() {
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
		server = new BackendServer(folder.getRoot());
		// App requests go through the proxy to this test's own server.
		BackendServer.useAsProxy(server.start());
	}

	@After
	public void stop() {
		server.stop();
		// Clearing the helper again afterwards keeps it from pointing at this test's database in
		// the next test.
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
	}

	@Test
	public void showsTheReadingsAndSavesTheEmotionOfTheSeries() throws Exception {
		// beats that swing between 60 and 90 a minute: a high variability (2) at a calm mean (0)
		ArrayList<Integer> hr = new ArrayList<Integer>(Arrays.asList(60, 90, 60, 90, 60, 90));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyWaveResultActivity.class)
				.putExtra("high", 150).putExtra("low", 95).putExtra("hr", 75).putExtra("oxygen", 93)
				.putStringArrayListExtra("wave", new ArrayList<String>(Arrays.asList("1", "3", "2")))
				.putIntegerArrayListExtra("emokit", hr);
		BodyWaveResultActivity activity = Robolectric.buildActivity(BodyWaveResultActivity.class, intent).setup().get();
		// Up to 500 rounds of 10 ms, about five seconds, until the server's emotion has been set
		// on the label.
		for (int i = 0; i < 500 && TextUtils.isEmpty(activity.mEmoContent.getText()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("150/95", text(activity, R.id.blood_pressure_value));
		assertEquals(activity.getString(R.string.long_result_blood_four), text(activity, R.id.blood_pressure_content));
		assertEquals(activity.getString(R.string.cc_bodywave_oxygen_slow), text(activity, R.id.oxygen_content));
		assertEquals("170", text(activity, R.id.coin_info));
		assertEquals("Very positive", activity.mEmoContent.getText().toString());
		// The saved value joins the variability, the mean level and the series as the list prints
		// itself, separated by semicolons.
		assertEquals("2;0;[60, 90, 60, 90, 60, 90]", CheckupDataManager.getInstance(activity)
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "emo").getValue());
	}

	/**
	 * Reads the text of a TextView on the result screen.
	 */
	static String text(BodyWaveResultActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
