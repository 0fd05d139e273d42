/*
 * Covers blood pressure entry by phone camera and by hand, the result screen's levels, and its
 * coin claim when no one is logged in. open starts the measure screen on the tab given in tabID
 * and idles so the pager adds its fragments. saved reads today's bloodPressure record, whose value
 * is "high/low" and whose extra names the source. The phone test reuses the camera helpers in
 * BloodPressureFragmentTest. The hand test sets the pickers directly by their offset from each
 * minimum.
 */
package com.norvelor.Measure.bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fennonex.cardioface.BloodPressureFragmentTest;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;

import org.junit.After;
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
 * The blood pressure tabs and the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureMeasureTest {

	/**
	 * Running before and after each test gives the test a fresh database and leaves no helper
	 * pointing at it afterwards.
	 */
	@Before
	@After
	public void freshDatabase() {
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Queries the database on each call, so it reflects what has been saved by then.
	 */
	static DataRecord saved() {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "bloodPressure");
	}

	static BloodPressureMeasureActivity open(int tab) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureMeasureActivity.class).putExtra("tabID", tab);
		BloodPressureMeasureActivity activity = Robolectric.buildActivity(BloodPressureMeasureActivity.class, intent).setup().get();
		// 100 ms lets the pager's first layout add its pages.
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		return activity;
	}

	static String text(BloodPressureResultActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void phoneTabSavesTheReadingAndOpensItsLevel() {
		BloodPressureMeasureActivity activity = open(0);
		// press starts the measurement on the phone fragment and measure drives it to a result.
		// The result screen is then started by an action string, not a class.
		BloodPressureFragmentTest.measure(BloodPressureFragmentTest.press(activity.fragment));

		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.norvelor.measure.bloodpressure.BloodPressureResultActivity", result.getAction());
		// The saved value is built from the same high and low that the result intent carries,
		// whatever the measurement produced.
		assertEquals(result.getIntExtra("high", 0) + "/" + result.getIntExtra("low", 0), saved().getValue());
		assertEquals("type:mobile;", saved().getExtra());
	}

	@Test
	public void handTabSavesTheChosenValues() {
		BloodPressureMeasureActivity activity = open(2);
		BloodPressureHandMeasureFragment hand = null;
		// Finds tab 2's page among the added fragments. If it was not added, hand stays null and
		// the next line throws.
		for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof BloodPressureHandMeasureFragment) {
				hand = (BloodPressureHandMeasureFragment) f;
			}
		}
		// Gallery positions are offsets from the minimum, so 150 sits at 150 - MIN_HEIGHT and the
		// low picker counts from MIN_WEIGHT.
		hand.mHighGallery.setSelection(150 - BloodPressureHandMeasureFragment.MIN_HEIGHT);
		hand.mLowGallery.setSelection(95 - BloodPressureHandMeasureFragment.MIN_WEIGHT);
		// Enter saves the reading before it starts the result screen, so the record is already
		// there.
		hand.getView().findViewById(R.id.buttonEnter).performClick();

		assertEquals("150/95", saved().getValue());
		assertEquals("type:hand;", saved().getExtra());
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(BloodPressureResultActivity.class.getName(), result.getComponent().getClassName());
		// Building the result screen from the started intent checks that this intent carries what
		// the screen needs to show 150/95.
		BloodPressureResultActivity screen = Robolectric.buildActivity(BloodPressureResultActivity.class, result).setup().get();
		assertEquals("150/95", text(screen, R.id.bmp_info));
		assertEquals(screen.getString(R.string.short_result_blood_four), text(screen, R.id.result_txt));
	}

	@Test
	public void resultLevelsAndTheCoinClaimWhenLoggedOut() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureResultActivity.class);
		// Each result screen gets its own copy of the base intent, so extras do not carry from one
		// to the next; 150/85 reads as level seven.
		BloodPressureResultActivity systolic = Robolectric.buildActivity(BloodPressureResultActivity.class,
				new Intent(intent).putExtra("high", 150).putExtra("low", 85)).setup().get();
		assertEquals(systolic.getString(R.string.short_result_blood_seven), text(systolic, R.id.result_txt));
		assertEquals(systolic.getString(R.string.long_result_blood_seven), text(systolic, R.id.result_long));

		BloodPressureResultActivity low = Robolectric.buildActivity(BloodPressureResultActivity.class,
				new Intent(intent).putExtra("high", 85).putExtra("low", 55).putExtra("showCoin", false)).setup().get();
		assertEquals(low.getString(R.string.short_result_blood_one), text(low, R.id.result_txt));
		assertEquals(android.view.View.GONE, low.findViewById(R.id.coin_rect).getVisibility());

		// With no user logged in, the coin claim opens the login screen with a message in z13
		// instead of granting coins.
		systolic.findViewById(R.id.coin_gain).performClick();
		Intent login = shadowOf(systolic).getNextStartedActivity();
		assertEquals(CChongLoginActivity40.class.getName(), login.getComponent().getClassName());
		assertEquals(systolic.getString(R.string.cc_coin_login_to_gain_coins), login.getStringExtra("z13"));
	}
}
