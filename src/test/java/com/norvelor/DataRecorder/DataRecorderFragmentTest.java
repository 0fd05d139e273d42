/*
 * Robolectric tests of DataRecorderFragment hosted in a bare FragmentActivity. The tests pick a
 * day on its week-folded calendar and open a row's input dialog. They set its NumberPickers or
 * range bar and confirm, then check both the value in CheckupDataManager and the text on the row.
 * Helpers tap with real touch events and idle the main looper after each step, so work posted by a
 * click has run before the next assertion. Past, present and future days change which controls
 * show, so each test checks the input area against the selected day.
 */
package com.norvelor.DataRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.Measure.heartrate.HeartRateDirectMeasureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DataRecorderFragmentTest {

    private FragmentActivity activity;
    private DataRecorderFragment fragment;

    @Before
    public void showTab() {
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "unit_setting", 0); // metric
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DataRecorderFragment();
        // commitNow adds the fragment synchronously, so its views are in the activity before the
        // first idle.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs every task due within it,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the calendar at a cell of its one shown week (the calendar starts folded to a week). */
    private void tapWeekday(int column) {
        CalenderViewWithoutLayout cal = (CalenderViewWithoutLayout) view(R.id.calender);
        // The tap coordinates assume the folded one-week height; on an expanded calendar the tap
        // would land on another week.
        assertEquals(cal.heightHintLow(), cal.getHeight());
        // x is the centre of the column: with a width of 700, column 3 gives 3.5 × 100 = 350. y
        // sits 10 px above the bottom edge, inside the one shown week.
        float x = (column + 0.5f) * cal.getWidth() / 7, y = cal.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The same weekday a week back: the left arrow pages the folded calendar by one week. */
    private String pickDayAWeekAgo() {
        view(R.id.left_img).performClick();
        idle();
        Calendar day = Calendar.getInstance();
        // DAY_OF_WEEK minus SUNDAY gives the column index, 0 for Sunday up to 6 for Saturday, so
        // the shown week is taken to start on Sunday.
        tapWeekday(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        day.add(Calendar.DAY_OF_MONTH, -7);
        // %tF formats the date as yyyy-MM-dd, the same form that getSelectDate returns.
        return String.format("%tF", day);
    }

    private static AlertDialog confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The looper is idled after the click so that whatever the confirm click posted has run
        // before the caller checks the store or the row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Collects NumberPickers depth-first in child order, so the list follows the order of the
     * digits in the dialog.
     */
    private static void pickers(View v, ArrayList<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void dialogsSaveOnThePickedPastDayAndShowOnTheRow() {
        String day = pickDayAWeekAgo();
        assertEquals(day, fragment.mCalender.getSelectDate());
        // The heart rate row's measure button is hidden on a past day; the next test sees it on
        // today.
        assertEquals(View.GONE, view(R.id.add_heart_rate2).getVisibility());

        // digit pickers: heart rate "075" turned to 0,9,2
        view(R.id.add_heart_rate).performClick();
        ArrayList<NumberPicker> digits = new ArrayList<NumberPicker>();
        pickers(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), digits);
        assertEquals(3, digits.size());
        // The middle picker starts at 7, the tens of 075. After 0,9,2 the saved value drops the
        // leading zero of 092.
        assertEquals(7, digits.get(1).getValue());
        digits.get(1).setValue(9);
        digits.get(2).setValue(2);
        confirm();
        CheckupDataManager store = CheckupDataManager.getInstance(activity);
        assertEquals("92", store.getTijianItemByDay(day, "heartRate").getValue());
        // The saved item carries the extra "type:hand;" besides its value, and the row shows the
        // value followed by its unit.
        assertEquals("type:hand;", store.getTijianItemByDay(day, "heartRate").getExtra());
        assertEquals("92bpm", text(R.id.icon_heart_rate_value_txt_2));
        assertTrue(((CheckBox) view(R.id.cc_head_6)).isChecked());

        // range bar: hearing
        view(R.id.edit_listen_value).performClick();
        idle();
        DualValueInputDialog range = (DualValueInputDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog opens on the full range 20 to 20000. The store keeps the picked ends joined
        // by "~" without spaces, and the row adds Hz.
        assertEquals("20 ~ 20000", range.mText.getText().toString());
        range.mSeekBar.setThumbValue(0, 250);
        range.mSeekBar.setThumbValue(1, 8000);
        confirm();
        assertEquals("250~8000", store.getTijianItemByDay(day, "listen").getValue());
        assertEquals("250~8000Hz", text(R.id.listen_value_txt_2));

        // normal / abnormal: the chosen answer is the disabled one
        view(R.id.xinli_yiyu_txt_2).performClick();
        idle();
        // Tapping the second answer saves it at once, with no confirm step, and checks the row's
        // box.
        assertEquals("疑似", store.getTijianItemByDay(day, "xinliYiyu").getValue());
        assertTrue(((CheckBox) view(R.id.cc_head_10)).isChecked());
        assertTrue(!view(R.id.xinli_yiyu_txt_2).isEnabled() && view(R.id.xinli_yiyu_txt).isEnabled());
    }

    @Test
    public void measureOnlyTodayAndNoInputForFutureDays() {
        // On today the measure button is visible, and clicking it starts
        // HeartRateDirectMeasureActivity.
        assertEquals(View.VISIBLE, view(R.id.add_heart_rate2).getVisibility());
        view(R.id.add_heart_rate2).performClick();
        assertEquals(HeartRateDirectMeasureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((View) view(R.id.add_heart_rate2).getParent()).performClick(); // the row: its history
        // getNextStartedActivity removes each intent it returns, so this call yields the history
        // intent, not the measuring one.
        assertEquals("heartRate", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        // The right arrow pages one week forward, so tapping today's weekday there selects the
        // same weekday a week ahead.
        view(R.id.right_img).performClick();
        idle();
        tapWeekday(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        // A positive result means the selected day is after today; for such a day the input area
        // is swapped for its disabled form.
        assertTrue(fragment.mCalender.selectCmpToday() > 0);
        assertEquals(View.GONE, view(R.id.input_enable).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.input_disable).getVisibility());

        view(R.id.back_to_today).performClick();
        idle();
        // back_to_today puts the selection back on today, where input is enabled again.
        assertEquals(0, fragment.mCalender.selectCmpToday());
        assertEquals(View.VISIBLE, view(R.id.input_enable).getVisibility());
    }

    /** Opens a row's number dialog, turns its digit pickers to the digits given and confirms. */
    private void enter(int row, int... digits) {
        view(row).performClick();
        ArrayList<NumberPicker> pickers = new ArrayList<NumberPicker>();
        pickers(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), pickers);
        // Digits fill the pickers from the left; any pickers after the given digits keep their
        // values.
        for (int i = 0; i < digits.length; i++) {
            pickers.get(i).setValue(digits[i]);
        }
        confirm();
    }

    @Test
    public void usUnitsShowWeightAndHeightAsEnteredAndTheirBmi() {
        // The unit changes after the fragment has loaded, so the rows show US units only after the
        // reload further down.
        PreferenceUtils.set(RuntimeEnvironment.getApplication(), "unit_setting", 1); // US
        // Each dialog has four pickers: 1,5,0,0 ends up shown as 150lb and 0,6,8,0 as 68in.
        enter(R.id.edit_weight, 1, 5, 0, 0);
        enter(R.id.edit_stature, 0, 6, 8, 0);
        view(R.id.back_to_today).performClick(); // reloads the day's rows
        idle();
        assertEquals("150lb", text(R.id.weight_value_txt));
        assertEquals("68in", text(R.id.stature_value_txt));
        // BMI from US units: 703 × 150 / 68² = 105450 / 4624 ≈ 22.805, shown with two decimals as
        // 22.81.
        assertEquals("22.81", text(R.id.icon_bmi_txt_2));
    }
}
