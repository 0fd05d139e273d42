/*
 * Drives the BMI screen for a date passed in the intent: it turns the three wheels, picks a sex
 * and presses calculate, then reads the shown result and the values stored for that date. Both
 * tests force metric units first, and each uses its own date because the record store persists
 * between tests.
 */
package com.norvelor.PersonCenter.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvelor.Common.View.ValueGallery;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BmiCalActivityTest {

    // The record store outlives a test, so each test writes its own day.
    private String day;

    /**
     * Records the day for stored before building the activity, so later reads look at the same day
     * the screen was opened with through "h12".
     */
    private BmiCalActivity open(String day) {
        this.day = day;
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "unit_setting", 0); // metric
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BmiCalActivity.class)
                .putExtra("h12", day);
        return Robolectric.buildActivity(BmiCalActivity.class, intent).setup().get();
    }

    /** Turns the wheels, picks the sex and presses calculate; returns the result text. */
    private static String calc(BmiCalActivity a, int age, boolean male, int cm, int kg) {
        ((ValueGallery) a.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_age)).setCurrentValue(age);
        ((ValueGallery) a.findViewById(R.id.bmi_input_height)).setCurrentValue(cm);
        ((ValueGallery) a.findViewById(R.id.bmi_input_weight)).setCurrentValue(kg);
        a.findViewById(male ? R.id.activity_ehr_fillprofile_p1_btn_male
                : R.id.activity_ehr_fillprofile_p1_btn_female).performClick();
        a.findViewById(R.id.modifypassword_button_save).performClick();
        // Idling lets work posted by the click finish before the result text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(R.id.bmi_content)).getText().toString();
    }

    private String stored(BmiCalActivity a, String type) {
        return CheckupDataManager.getInstance(a).getTijianItemByDay(day, type).getValue();
    }

    @Test
    public void computesSavesAndShowsBandOnTheGivenDay() {
        BmiCalActivity a = open("2024-03-05");
        String result = calc(a, 30, true, 175, 70);
        // 70 / 1.75² = 22.857, shown and stored rounded to two places as 22.86.
        assertEquals("22.86", ((TextView) a.findViewById(R.id.bmi_info)).getText().toString());
        assertTrue(result, result.startsWith(a.getString(R.string.cc_data_bmi_2)));
        assertTrue(result, result.contains(a.getString(R.string.bmi_calc_your_perfect)));
        assertEquals("175", stored(a, "stature"));
        assertEquals("70", stored(a, "weight"));
        assertEquals("22.86", stored(a, "bmi"));

        // Same height with other weights: 50 / 1.75² ≈ 16.33 gives band 1 and 80 / 1.75² ≈ 26.12
        // gives band 3. Then 80 / 1.6² = 31.25 gives band 4. Each press overwrites the day's bmi,
        // so the last value is the one stored.
        assertTrue(calc(a, 30, false, 175, 50).startsWith(a.getString(R.string.cc_data_bmi_1)));
        assertTrue(calc(a, 30, false, 175, 80).startsWith(a.getString(R.string.cc_data_bmi_3)));
        assertTrue(calc(a, 30, false, 160, 80).startsWith(a.getString(R.string.cc_data_bmi_4)));
        assertEquals("31.25", stored(a, "bmi"));
    }

    @Test
    public void refusesChildrenUnderSix() {
        BmiCalActivity a = open("2024-03-06");
        // Under six the screen shows only the refusal text, hides the number and stores no bmi,
        // yet it still stores the height.
        assertEquals(a.getString(R.string.bmi_calc_no_support_six), calc(a, 5, true, 110, 20));
        assertEquals(View.GONE, a.findViewById(R.id.bmi_info).getVisibility());
        assertEquals("", stored(a, "bmi"));
        assertEquals("110", stored(a, "stature"));
    }
}
