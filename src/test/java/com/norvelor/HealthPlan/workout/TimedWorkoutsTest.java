/*
 * Drives the timed workout screens under Robolectric by moving the main looper's clock forward, so
 * each countdown runs without real waiting. start builds an activity through its whole setup and
 * idles it briefly. seconds moves the clock forward one second at a time. runsToResult works out
 * from the per-exercise ready and play lengths the second a workout should finish. It then checks
 * that nothing is started before that second, that the result screen starts exactly then, and that
 * today's record under the workout's key reads "1". Every test relies on the @Before pausing
 * frames and resetting the static data store.
 */
package com.norvelor.HealthPlan.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The timed workouts: ready and play countdowns per exercise, pause, and the finish. */
@RunWith(RobolectricTestRunner.class)
public class TimedWorkoutsTest {

    @Before
    public void framesFollowTheClock() {
        // With frames paused, animations only advance as the looper clock is advanced, so
        // countdowns step with seconds() instead of finishing at the first idle.
        ShadowChoreographer.setPaused(true);
        // The data manager's helper and the database instance are static, and clearing both makes
        // this test open its own application's database instead of one left by an earlier test.
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
    }

    /** Starts the screen and lets its first frames lay it out, as a device does at once. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, and the 100 ms idle then
        // runs the layout and first frames that were posted.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return a;
    }

    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // Each step runs every main-looper task that falls due within that second, including
            // ones posted by an earlier step's tick.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    /** Each exercise takes its ready and play seconds plus one tick for each switch; the finish comes a second later. */
    private static void runsToResult(Class<? extends Activity> workout, int[] ready, int[] play, String key, String type) {
        // Starting at 1 counts the finish second after the last exercise. For FastExe, with 4
        // exercises, ready {10,6,6,6} and play 30, end = 1 + (10+1+30+1) + 3×(6+1+30+1) = 157.
        int end = 1;
        for (int i = 0; i < play.length; i++) {
            end += ready[i] + 1 + play[i] + 1;
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Activity a = start(workout, null);
        // Stopping one second short shows the result screen has not come early;
        // getNextStartedActivity gives null when nothing was started.
        seconds(end - 1);
        assertNull(workout.getSimpleName() + " ended early", shadowOf(a).getNextStartedActivity());
        seconds(1);
        // getNextStartedActivity takes the intent off the queue, so a second call would not see it
        // again.
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(100, result.getIntExtra("coin_num", 0));
        assertEquals(type, result.getStringExtra("train_type"));
        // The record is looked up by today's local date in yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("1", CheckupDataManager.getInstance(ctx).getTijianItemByDay(today, key).getValue());
    }

    /**
     * Builds n lengths whose first differs from the rest, so times(10, 6, 3) gives {10, 6, 6}. n
     * must be at least 1, or t[0] throws.
     */
    private static int[] times(int first, int rest, int n) {
        int[] t = new int[n];
        java.util.Arrays.fill(t, rest);
        t[0] = first;
        return t;
    }

    @Test
    public void eachWorkoutRunsToItsResult() {
        // The exercise counts per screen (13, 14, 12, 13, 4, 5) must match each screen, or the
        // computed finish second falls on the wrong tick. The six-pack screen's play lengths
        // differ per exercise.
        runsToResult(SevenHIITActivity.class, times(10, 6, 13), times(30, 30, 13), "sevenMinitesTrain", "seven_fiit");
        runsToResult(ABSExeActivity.class, times(10, 6, 14), times(30, 30, 14), "workoutABSTrain", "abs_workout");
        runsToResult(ASSExeActivity.class, times(10, 6, 12), times(30, 30, 12), "workoutASSTrain", "ass_workout");
        runsToResult(LegExeActivity.class, times(10, 6, 13), times(30, 30, 13), "workoutLegTrain", "leg_workout");
        runsToResult(FastExeActivity.class, times(10, 6, 4), times(30, 30, 4), "fastTrain", "fast");
        runsToResult(SixPackExeActivity.class, times(10, 6, 5), new int[]{30, 30, 20, 30, 24}, "sixPackTrain", "six_pack");
    }

    @Test
    public void pauseStopsTheCountdownAndTheNextButtonSkips() {
        ABSExeActivity a = start(ABSExeActivity.class, null);
        // After 3 s of the first exercise's 10 s ready countdown, the label reads 7.
        seconds(3);
        assertEquals("7", a.mTimerReady.getText().toString());
        // Tapping the ready mask pauses the count. Five more seconds pass while mStateTime stays
        // at 3, which shows it is frozen.
        a.mMaskReady.performClick();
        seconds(5);
        assertEquals(View.VISIBLE, a.mMaskPause.getVisibility());
        assertEquals(3, a.mStateTime);
        // Tapping the pause mask resumes, and two seconds later the label has moved from 7 to 5.
        a.mMaskPause.performClick();
        seconds(2);
        assertEquals(View.GONE, a.mMaskPause.getVisibility());
        assertEquals("5", a.mTimerReady.getText().toString());

        // Next skips to exercise 1, whose ready countdown is 6 s, so one second later it reads 5.
        a.mBtnNext.performClick();
        seconds(1);
        assertEquals(1, a.mCurrentLevel);
        assertEquals("5", a.mTimerReady.getText().toString());
    }

    @Test
    public void everyLegAndButtExerciseShowsItsGuide() {
        for (Class<? extends Activity> workout : java.util.Arrays.asList(LegExeActivity.class, ASSExeActivity.class)) {
            Activity a = start(workout, null);
            TextView guide = (TextView) a.findViewById(R.id.xx_guide_content);
            // The leg workout has 13 exercises and the butt workout 12. Each guide is checked
            // before Next, and one second lets the switch to the next exercise happen.
            for (int level = 0; level < (workout == LegExeActivity.class ? 13 : 12); level++) {
                assertEquals(workout.getSimpleName() + " exercise " + level, View.VISIBLE, guide.getVisibility());
                a.findViewById(R.id.xx_exe_next).performClick();
                seconds(1);
            }
        }
    }
}
