/*
 * Checks three vision screens, each on a freshly reset data store. The acuity chart climbs a level
 * after three right answers and ends on a failed level, the colour plates score 20 per right
 * number, and the astigmatism sheet needs an answer before it commits. Answers are found through
 * the views' own checks, and saved values are read back in the app's language.
 */
package com.norvelor.Measure.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.NumberPicker;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VisionTestsTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads today's record of the given type as localised text, so results compare directly with
	 * string resources.
	 */
	private static String saved(Activity a, String type) {
		return CheckupDataManager.getInstance(a).getTijianItemByDay(CheckupDataManager.getCurrentDate(), type).getValue_multilang(a);
	}

	/**
	 * Order matters, because answer uses the direction number as the index into this array.
	 */
	private static final int[] BUTTONS = { R.id.vision_value2_up, R.id.vision_value2_left, R.id.vision_value2_down, R.id.vision_value2_right };

	/**
	 * Picks the first direction whose check matches the wanted outcome; for a wrong answer that is
	 * any direction the item rejects.
	 */
	private static void answer(Activity a, EyeItem e, boolean right) {
		int dir = 0;
		while (e.isRightAnswser(dir) != right) dir++;
		a.findViewById(BUTTONS[dir]).performClick();
		idle();
	}

	@Before
	public void freshDataStore() {
		// Clearing both static singletons makes each test open a new database helper and start
		// with no records.
		ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
		ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
	}

	@Test
	public void acuityPassesTwoLevelsFailsTheThirdAndSavesTheLastPassed() {
		VisionValueActivity a = Robolectric.buildActivity(VisionValueActivity.class).setup().get();
		idle();
		EyeItem e = (EyeItem) a.findViewById(R.id.vision_value_check_img);
		assertEquals(5, e.mCurLevel); // 3.5, decimal 0.03
		// Three right answers in a row move the item from level 5 to 6.
		for (int i = 0; i < 3; i++) answer(a, e, true);
		assertEquals(6, e.mCurLevel);
		answer(a, e, false); // a miss breaks the run of right answers
		for (int i = 0; i < 3; i++) answer(a, e, true);
		assertEquals(7, e.mCurLevel);
		// Four misses at level 7 fail it.
		for (int i = 0; i < 4; i++) answer(a, e, false);
		// level 7 failed with level 6 (3.6, decimal 0.04) passed: the test ends there
		assertEquals("0.04", saved(a, "visionValue"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void colourPlatesScoreTwentyEachAndOnlyAllRightIsNormal() {
		VisionSemangActivity a = Robolectric.buildActivity(VisionSemangActivity.class).setup().get();
		idle();
		VisionSemangFragment f = (VisionSemangFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
		NumberPicker ten = (NumberPicker) a.findViewById(R.id.number_picker_ten);
		NumberPicker digit = (NumberPicker) a.findViewById(R.id.number_picker_digit);
		for (int step = 0; step < 5; step++) {
			// The plate's drawable resource id gives its entry name: "daltonismo" followed by the
			// number, as in "42_2".
			int res = shadowOf(((android.widget.ImageView) a.findViewById(R.id.semang_img)).getDrawable()).getCreatedFromResId();
			String plate = a.getResources().getResourceEntryName(res).substring("daltonismo".length());
			int n = Integer.parseInt(plate.split("_")[0]);
			if (step == 1) {
				n = n + 1; // a wrong number
			} else if (step == 3) {
				// A two-digit 42 becomes 4 and a one-digit 7 becomes 8, so steps 1 and 3 are both
				// wrong.
				n = n / 10 == 0 ? n + 1 : n / 10; // the first digit alone is wrong too
			}
			// 42 goes in as 4 on the tens picker and 2 on the digit picker.
			ten.setValue(n / 10);
			digit.setValue(n % 10);
			a.findViewById(R.id.enter_btn).performClick();
			idle();
		}
		// Three of five plates right at 20 each makes 60, short of all right, so the result is
		// abnormal.
		assertEquals(60, f.getScore());
		assertEquals(a.getString(R.string.cc_data_disnormal), saved(a, "visionSemang"));
		assertTrue(a.isFinishing());
		// Only the part before an underscore is compared: "12" is not 1, while "42_2" is 42.
		assertFalse(VisionSemangFragment.isIntEqualString("12", 1));
		assertTrue(VisionSemangFragment.isIntEqualString("42_2", 42));
	}

	@Test
	public void astigmatismAnswerTwoIsNormalAndNoAnswerSavesNothing() {
		VisionSeruoActivity a = Robolectric.buildActivity(VisionSeruoActivity.class).setup().get();
		// Commit with no answer saves an empty value and leaves the screen open.
		a.findViewById(R.id.commit).performClick();
		assertEquals("", saved(a, "visonSeruo"));
		assertFalse(a.isFinishing());
		a.findViewById(R.id.answer_1).performClick();
		// answer_2 is the last one clicked before commit.
		a.findViewById(R.id.answer_2).performClick();
		a.findViewById(R.id.commit).performClick();
		assertEquals(a.getString(R.string.cc_data_normal), saved(a, "visonSeruo"));
		assertTrue(a.isFinishing());
	}
}
