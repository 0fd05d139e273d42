/*
 * Checks heart rate measured from camera frames and picked by hand, and the result screen's coin
 * claim both when logged out and when logged in against the local backend server. fragment waits
 * for the pager to add its pages and finds one by type. start opens the phone tab's guide, starts
 * the measurement and returns the camera the fragment opened. saved reads today's record of a
 * type. BreathRateMeasureTest reuses fragment and frameByFrame. The coin test registers an account
 * on the server, then puts its credentials on the application's user, so the claim is made as that
 * user.
 */
package com.norvelor.Measure.heartrate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.fennonex.cardioface.HeartRateFragment;
import com.fennonex.cardioface.PulseFrames;
import com.fennonex.cardioface.ViewIds;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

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

import java.net.URL;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HeartRateMeasureTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void frameByFrame() {
		// animations (the 60 s arc) advance with the clock instead of finishing at the first idle
		ShadowChoreographer.setPaused(true);
		// the data store and its database helper are static singletons; each test's app has its own file
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		// Both statics are cleared so the next getInstance opens this test's database.
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
	}

	/** The pager adds its pages at the first layout pass. */
	public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		// 100 ms lets the first layout pass add the pager's pages.
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		// Fails with the type that was looked for if no added fragment matches.
		throw new AssertionError(type + " not shown");
	}

	static DataRecord saved(String type) {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type);
	}

	/** Opens the PHONE tab's guide, taps the mask to start, and gives back the opened camera. */
	static Camera start(Fragment fragment) {
		fragment.getView().findViewById(ViewIds.cc_time_dao).performClick();
		fragment.getView().findViewById(ViewIds.phoneMeasureMask).performClick();
		// Reads the fragment's private mCamera field, which the tap on the mask has set.
		return ReflectionHelpers.getField(fragment, "mCamera");
	}

	@Test
	public void pulseOnTheLensSavesTheRateAndOpensTheResult() {
		HeartRateMeasureActivity activity = Robolectric.buildActivity(HeartRateMeasureActivity.class).setup().get();
		Camera camera = start(fragment(activity, HeartRateFragment.class));

		// Feeds a pulse of 72 a minute into the camera's frames, which ends with the result screen
		// started.
		PulseFrames.feed(camera, 72, 20000, true);

		Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.norvelor.measure.heartrate.HeartrateResultActivity", result.getAction());
		int rate = result.getIntExtra("rate", 0);
		// 72 measured, plus the +3 the fragment adds to its live reading
		assertEquals(75, rate, 2);
		// The saved value matches the rate the result screen was given, whatever it was.
		assertEquals(String.valueOf(rate), saved("heartRate").getValue());
		assertEquals("type:mobile;", saved("heartRate").getExtra());
	}

	@Test
	public void handTabSavesThePickedRate() {
		HeartRateMeasureActivity activity = Robolectric.buildActivity(HeartRateMeasureActivity.class,
				new Intent().putExtra("tabID", 2)).setup().get();
		HeartRateMeasureHandFragment hand = fragment(activity, HeartRateMeasureHandFragment.class);
		((Gallery) hand.getView().findViewById(R.id.gallary_heartrate))
				.setSelection(80 - HeartRateMeasureHandFragment.MIN_HEIGHT);
		hand.getView().findViewById(R.id.buttonEnter).performClick();

		Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HeartrateResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(80, result.getIntExtra("rate", 0));
		assertEquals("80", saved("heartRate").getValue());
		assertEquals("type:hand;", saved("heartRate").getExtra());
	}

	@Test
	public void coinClaimWhenLoggedOutAsksForLogin() {
		HeartrateResultActivity activity = Robolectric.buildActivity(HeartrateResultActivity.class,
				new Intent().putExtra("rate", 72)).setup().get();
		// The result screen shows the rate it was given in bmp_info.
		assertEquals("72", ((TextView) activity.findViewById(R.id.bmp_info)).getText().toString());
		activity.findViewById(R.id.coin_gain).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CChongLoginActivity40.class.getName(), next.getComponent().getClassName());
		assertEquals(activity.getString(R.string.cc_coin_login_to_gain_coins), next.getStringExtra("z13"));
	}

	@Test
	public void coinClaimIsTakenFromTheServerOnceADay() throws Exception {
		// This test alone needs the server, so it starts the server here and stops it in finally.
		BackendServer server = new BackendServer(folder.getRoot());
		BackendServer.useAsProxy(server.start());
		try {
			// Registers the account directly on the server through the proxy; the reply is closed
			// unread.
			new URL("http://www.healthapp.example/api/do_sub4.php?Action=userRegister&username=amy&password=pw")
					.openStream().close();
			// Puts the registered credentials on the application's current user and stores it
			// back, so the claim is made as that account.
			CCUser user = BloodApp.getInstance().getCCUser();
			user.Username = "amy";
			user.Password = "pw";
			BloodApp.getInstance().setCCUser(user);

			HeartrateResultActivity activity = Robolectric.buildActivity(HeartrateResultActivity.class,
					new Intent().putExtra("rate", 72)).setup().get();
			activity.findViewById(R.id.coin_gain).performClick();
			// Up to 100 rounds of 50 ms, about five seconds, until the server's reply hides the
			// coin button.
			for (int i = 0; i < 100 && activity.findViewById(R.id.coin_gain).getVisibility() == View.VISIBLE; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			}
			assertEquals(View.GONE, activity.findViewById(R.id.coin_gain).getVisibility());
			// The user's coin total afterwards is 30.
			assertEquals(30, BloodApp.getInstance().getCCUser().Coin);

			HeartrateResultActivity again = Robolectric.buildActivity(HeartrateResultActivity.class,
					new Intent().putExtra("rate", 72)).setup().get();
			// A second result screen on the same day hides the claim from the start.
			assertEquals(View.GONE, again.findViewById(R.id.coin_gain).getVisibility());
		} finally {
			server.stop();
		}
	}
}
