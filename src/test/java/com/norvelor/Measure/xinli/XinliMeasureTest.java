/*
 * Covers the psychology screens. The depression and autism sheets are answered through their list
 * rows and submitted; each test checks the band saved for today and the score passed to the result
 * screen, then builds that screen to check its text. The stress screen combines a chosen answer
 * with a heart rate taken from fed camera frames. Each test runs with reset database singletons
 * and paused frames, and tab pages are reached through the view pager.
 */
package com.norvelor.Measure.xinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.cardioface.PulseFrames;
import com.fennonex.cardioface.ViewIds;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The psychology tab: quiz sheets scored into their bands, and the stress score from an answer and
 * a face heart rate.
 */
@RunWith(RobolectricTestRunner.class)
public class XinliMeasureTest {

	@Before
	@After
	public void freshDatabase() {
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
		ShadowChoreographer.setPaused(true);
	}

	static String saved(String type) {
		return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
				.getTijianItemByDay(CheckupDataManager.getCurrentDate(), type).getValue_multilang(RuntimeEnvironment.getApplication());
	}

	/** Lets the looper lay the screen out (frames wait for the clock). */
	static void layout() {
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
	}

	/**
	 * Lays out, switches the pager, and lays out again so the page's fragment is attached; it then
	 * returns the first attached fragment of that class, or null when there is none.
	 */
	static <T extends Fragment> T tab(XinliMeasureActivity activity, int page, Class<T> type) {
		layout();
		activity.mViewPager.setCurrentItem(page);
		layout();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	/** Taps the given answer (0-3) of each question; -1 leaves it open. */
	static void answer(Fragment quiz, int... answers) {
		ListView list = (ListView) quiz.getView().findViewById(R.id.listView);
		for (int i = 0; i < answers.length; i++) {
			if (answers[i] >= 0) {
				// Each row is built fresh with no convertView, and its answer views are clicked
				// directly, so the ListView need not have laid the row out.
				View row = list.getAdapter().getView(i, null, list);
				((ViewGroup) row.findViewById(R.id.answers_key)).getChildAt(answers[i] * 2 + 1).performClick();
			}
		}
	}

	static int[] all(int answer, int n) {
		int[] a = new int[n];
		java.util.Arrays.fill(a, answer);
		return a;
	}

	/** Ticks the autism items at the given positions. */
	static void tick(Fragment quiz, int... positions) {
		ListView list = (ListView) quiz.getView().findViewById(R.id.listView);
		for (int p : positions) {
			// Position p is passed as both position and id, with a freshly built row as the view.
			list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
		}
	}

	static void submit(Fragment quiz) {
		quiz.getView().findViewById(R.id.buttonSubmit).performClick();
	}

	@Test
	public void depressionSheetIsScoredAndShownInItsBand() {
		XinliMeasureActivity activity = Robolectric.buildActivity(XinliMeasureActivity.class).setup().get();
		XinliYiyuzhengFragment quiz = tab(activity, 1, XinliYiyuzhengFragment.class);
		// Twenty answers of 2 give the value 40 checked below.
		answer(quiz, all(2, 20));
		submit(quiz);

		assertEquals(activity.getString(R.string.cc_data_disnormal), saved("xinliYiyu"));
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(XinliYiyuzhengResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(40, result.getIntExtra("value", 0));
		FragmentActivity screen = Robolectric.buildActivity(XinliYiyuzhengResultActivity.class, result).setup().get();
		// The result screen shows the band text for this score; 40 falls in the band named _30.
		assertEquals(screen.getString(R.string.cc_measure_xinli_yiyu_result_30),
				((TextView) screen.findViewById(R.id.result_txt)).getText().toString());
	}

	@Test
	public void depressionSheetWithAnOpenQuestionIsRefused() {
		XinliYiyuDirectMeasureActivity activity = Robolectric.buildActivity(XinliYiyuDirectMeasureActivity.class).setup().get();
		Fragment quiz = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
		int[] sheet = all(0, 20);
		// Leaving only the last question open is enough for the refusal.
		sheet[19] = -1;
		answer(quiz, sheet);
		submit(quiz);

		assertEquals(activity.getString(R.string.cc_measure_xinli_yiyu_complete_all_choice), ShadowToast.getTextOfLatestToast());
		assertEquals("", saved("xinliYiyu"));
		assertFalse(activity.isFinishing());

		// The same fragment is answered again in full; all answers of 0 are normal and close the
		// screen.
		answer(quiz, all(0, 20));
		submit(quiz);
		assertEquals(activity.getString(R.string.cc_data_normal), saved("xinliYiyu"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void autismSheetCountsAnswersAgainstTheKey() {
		XinliMeasureActivity activity = Robolectric.buildActivity(XinliMeasureActivity.class).setup().get();
		XinliZibizhengFragment quiz = tab(activity, 2, XinliZibizhengFragment.class);
		// one "yes" where the key wants it, and the 25 unticked "no" items: 26 is still normal
		tick(quiz, 0);
		submit(quiz);
		assertEquals(activity.getString(R.string.cc_data_normal), saved("xinliZibi"));
		assertEquals(26, shadowOf(activity).getNextStartedActivity().getIntExtra("value", 0));

		// every keyed "yes" ticked, and one "no" item ticked against its key: 49
		int[] yes = new int[25];
		for (int i = 1; i < 25; i++) {
			yes[i] = 2 * i;
		}
		// The positions ticked are 1 and then every even one from 2 to 48, 25 in all.
		yes[0] = 1;
		tick(quiz, yes);
		submit(quiz);
		assertEquals(activity.getString(R.string.cc_data_disnormal), saved("xinliZibi"));
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(49, result.getIntExtra("value", 0));
		FragmentActivity screen = Robolectric.buildActivity(XinliZibizhengResultActivity.class, result).setup().get();
		// 49 is shown with the band named _53.
		assertEquals(screen.getString(R.string.cc_measure_xinli_zibi_result_53),
				((TextView) screen.findViewById(R.id.result_txt)).getText().toString());
	}

	@Test
	public void stressScoreComesFromTheAnswerAndTheFaceHeartRate() {
		XinliKangyaDirectMeasureActivity activity = Robolectric.buildActivity(XinliKangyaDirectMeasureActivity.class).setup().get();
		Fragment face = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
		layout();
		View start = face.getView().findViewById(ViewIds.yalizhishu_show_result);
		// Without a chosen option the start click only shows a toast and leaves mCamera null, so
		// no measurement runs.
		start.performClick();
		assertEquals(activity.getString(com.fennonex.cardioface.StringResources.kanya_select_option),
				ShadowToast.getTextOfLatestToast());
		assertNull(ReflectionHelpers.getField(face, "mCamera"));

		// "I handle it easily" gives 90; 72 a minute adds 18, and above 90 counts a quarter: 94
		((ViewGroup) face.getView().findViewById(ViewIds.yalizhishu_keylist)).getChildAt(0).performClick();
		start.performClick();
		// The camera exists only after the second click, so it is fetched here and not earlier.
		PulseFrames.feed((Camera) ReflectionHelpers.getField(face, "mCamera"), 72, 31000, true);

		// Delta 1 lets 93 to 95 pass: 90 plus a quarter of the 18 above 90 is 94.5.
		assertEquals(94, Integer.parseInt(saved("xinliKangya")), 1);
		assertTrue(activity.isFinishing());
	}
}
