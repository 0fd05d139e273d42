/*
 * Covers the 30-day plans. The level screen shows each level's progress from preferences, and
 * opening a level starts the plan list, which colours its 30 day tabs by that progress and offers
 * play only for the current day. Progress is written to preferences under keys such as abs_0 and
 * abs_2 before a screen starts, so the screen reads it when it is created. The second test plays a
 * whole day in WorkoutDayActivity, taking its length from the activity's own arrays. It then
 * checks that stored progress went up by one, that the result screen opened and that today's
 * record was written.
 */
package com.norvelor.HealthPlan.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The 30-day plans: a level's days with their progress, and playing the current day. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlansTest {
    /**
     * Robolectric's application for the current test, whose preferences receive the
     * PreferenceUtils writes below.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void framesFollowTheClock() {
        // Same setup as TimedWorkoutsTest: frames follow the clock and the static data store is
        // reset for this test.
        ShadowChoreographer.setPaused(true);
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
    }

    /**
     * Backgrounds are compared by the drawable resource each was created from, because drawable
     * objects themselves give no useful comparison.
     */
    private static int background(View tab) {
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    @Test
    public void planListMarksDoneAndFutureDaysAndOffersPlayUpToToday() {
        // Progress 2 for the first abs level, which the level screen then shows as "2".
        PreferenceUtils.set(ctx, "abs_0", 2);
        WorkoutLevelActivity levels = TimedWorkoutsTest.start(WorkoutLevelActivity.class,
                new Intent(ctx, WorkoutLevelActivity.class).putExtra("z4", "abs"));
        assertEquals("2", ((TextView) levels.findViewById(R.id.status_level_1)).getText().toString());
        ((View) levels.findViewById(R.id.wk_level_1).getParent()).performClick();
        Intent list = shadowOf(levels).getNextStartedActivity();
        // With progress 2, the level screen passes 1 in z0 to the plan list.
        assertEquals(1, list.getIntExtra("z0", 0));

        WorkoutPlanListActivity a = TimedWorkoutsTest.start(WorkoutPlanListActivity.class, list);
        LinearLayout tabs = (LinearLayout) a.findViewById(R.id.msg_tabs_layout_tabs);
        assertEquals(30, tabs.getChildCount());
        // With progress 2, tab 1 is green (done), tab 2 is red and disabled (the current day), and
        // tab 3 onward is dark gray.
        assertEquals(R.drawable.circle_green_workout_plan, background(tabs.getChildAt(1)));
        assertEquals(R.drawable.circle_red_workout_plan, background(tabs.getChildAt(2)));
        assertEquals(false, tabs.getChildAt(2).isEnabled());
        assertEquals(R.drawable.circle_dark_gray_workout_plan, background(tabs.getChildAt(3)));

        // today's page lists the day's exercises and offers play
        assertEquals(4, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_play).getVisibility());

        // a future day offers only the way back to today
        tabs.getChildAt(5).performClick();
        // idle runs the page change posted by the tab click before the play button is checked.
        shadowOf(a.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.btn_play).getVisibility());
        // Back returns the selection to the current day, whose tab is red again.
        a.findViewById(R.id.btn_back).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals(R.drawable.circle_red_workout_plan, background(tabs.getChildAt(2)));

        // Play starts the day screen for day 2 with the first abs level's exercise list in z4.
        a.findViewById(R.id.btn_play).performClick();
        Intent day = shadowOf(a).getNextStartedActivity();
        assertEquals(WorkoutDayActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(2, day.getIntExtra("z0", -1));
        assertEquals(WorkoutConstants.ABS_LEVEL_1, day.getStringExtra("z4"));
    }

    @Test
    public void playingTheCurrentDayAdvancesTheProgress() {
        // Progress 4 is stored under abs_2, and the day is started as 4 of ABS_LEVEL_3, so
        // finishing it should store 5.
        PreferenceUtils.set(ctx, "abs_2", 4);
        WorkoutDayActivity a = TimedWorkoutsTest.start(WorkoutDayActivity.class,
                new Intent(ctx, WorkoutDayActivity.class).putExtra("z0", 4).putExtra("z4", WorkoutConstants.ABS_LEVEL_3)
                        .putExtra("d5", "Day 5").putExtra("type", "abs"));
        // Same arithmetic as runsToResult, read from the activity's own arrays. Advancing the full
        // end (not end - 1) only checks that the finish has happened by then, not that it happened
        // no earlier.
        int end = 1;
        for (int i = 0; i < a.mPlayTimeLenth.length; i++) {
            end += a.mPauseTimeLenth[i] + 1 + a.mPlayTimeLenth[i] + 1;
        }
        TimedWorkoutsTest.seconds(end);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(100, result.getIntExtra("coin_num", 0));
        assertEquals("abs_workout", result.getStringExtra("train_type"));
        // Finishing the current day raised the stored progress from 4 to 5.
        assertEquals(5, (int) PreferenceUtils.get(ctx, "abs_2", 0));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("1", CheckupDataManager.getInstance(ctx).getTijianItemByDay(today, "workoutABSTrain").getValue());
    }
}
