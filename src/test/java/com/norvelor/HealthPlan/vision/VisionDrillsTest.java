/*
 * Runs each vision drill activity to its end on the main-looper clock. One second before the
 * expected end nothing may have started; at the end the result activity must open with the drill's
 * id, coins, type and name. The drill's visionTrain key must then read "1" for today, and the
 * drill must be finishing. Another test checks that pausing a drill releases its wake lock and
 * freezes mStateTime.
 */
package com.norvelor.HealthPlan.vision;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Each drill, run to its end on the clock, marks its key done today and opens the result with its coins. */
@RunWith(RobolectricTestRunner.class)
public class VisionDrillsTest {

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        // The cached store is dropped so this test's application opens its own database.
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
    }

    /** The clock moves a second at a time, so that each tick re-posted with its delay runs in turn. */
    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    private static void runsToResult(Class<? extends Activity> drill, int end, int id, int coins, int name) {
        Context ctx = RuntimeEnvironment.getApplication();
        // Formatted yyyy-MM-dd, the same form as the day keys the store returns in the other
        // tests.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Activity a = Robolectric.buildActivity(drill).setup().get();
        // Stops one second short of the end; getNextStartedActivity removes what it returns, so
        // the check after the final second sees only the result.
        seconds(end - 1);
        assertEquals(drill.getSimpleName() + " ended early", null, shadowOf(a).getNextStartedActivity());
        seconds(1);

        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(id, result.getIntExtra("train_id", 0));
        assertEquals(coins, result.getIntExtra("coin_num", 0));
        assertEquals("vision", result.getStringExtra("train_type"));
        assertEquals(ctx.getString(name), result.getStringExtra("train_name"));
        assertEquals("1", CheckupDataManager.getInstance(ctx).getTijianItemByDay(today, "visionTrain" + id).getValue());
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void eachDrillRunsToItsResult() {
        // the second each drill ends: the countdown ticks, then the drill's own ticks
        runsToResult(VisionTrainCloseTwoEyeActivity.class, 5 + 60, 2, 10, R.string.cc_train_vision_close_two_eye);
        // For example, BlindMove ends at 9 + 30 × 2 = 69 s: it must start nothing through 68 s and
        // open its result in second 69. All drills run in one test and share one store.
        runsToResult(VisionTrainBlindMoveActivity.class, 9 + 30 * 2, 3, 10, R.string.cc_train_vision_blind_move);
        runsToResult(VisionTrainRandomBallActivity.class, 5 + 60 * 2, 4, 10, R.string.cc_train_vision_random_move);
        runsToResult(VisionTrainLeftRightBallActivity.class, 3 + 72, 5, 10, R.string.cc_train_vision_left_right);
        runsToResult(VisionTrainUpDownBallActivity.class, 3 + 72, 6, 10, R.string.cc_train_vision_up_down);
        runsToResult(VisionTrainFocusActivity.class, 3 + 90, 7, 10, R.string.cc_train_vision_circle_focus);
        runsToResult(VisionTrainZayanActivity.class, 3 + 90, 8, 10, R.string.cc_train_vision_zayan);
        runsToResult(VisionTrainTwoObjectActivity.class, 3 + 72, 9, 10, R.string.cc_train_vision_two_object);
    }

    @Test
    public void eyeExercisesPlayTheirFourSectionsToTheResult() {
        // every clip (title and counting) lasts 5 s: 3 s countdown + 4 sections x 2 clips
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // 3 + 8 × 5 = 43 s, after which the result offers 20 coins for training 1.
        runsToResult(VisionTrainExericeActivity.class, 3 + 8 * 5, 1, 20, R.string.cc_train_vision_yanbaojiancao);
    }

    @Test
    public void pausingADrillStopsItsClockAndFreesTheScreen() {
        ActivityController<VisionTrainZayanActivity> c = Robolectric.buildActivity(VisionTrainZayanActivity.class).setup();
        seconds(10);
        // getLatestWakeLock is the last wake lock created; the running drill holds it.
        assertEquals(true, ShadowPowerManager.getLatestWakeLock().isHeld());
        c.pause();
        assertEquals(false, ShadowPowerManager.getLatestWakeLock().isHeld());
        // mStateTime is read directly from the activity; once paused, further clock time must
        // leave it unchanged.
        int reached = c.get().mStateTime;
        seconds(10);
        assertEquals(reached, c.get().mStateTime);
    }
}
