/*
 * Drives LoseWeightTrainExericeActivity on Robolectric's clock. It runs a 3 s countdown, then a
 * series of steps that each last one media clip, after which the result screen opens with coins
 * and the weightTrain1 key is set for today. The @Before pauses Choreographer so frames follow the
 * looper clock. It also drops the cached database singletons so each test opens a fresh store, and
 * it makes every MediaPlayer clip report 5000 ms, so each step lasts 5 s.
 */
package com.norvelor.HealthPlan.loseWeight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoseWeightTrainTest {

    @Before
    public void clipsLastFiveSeconds() {
        ShadowChoreographer.setPaused(true);
        // Nulling the cached helper and database makes the next getInstance open a new store for
        // this test's application instead of reusing an earlier one.
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
        // Every data source reports a 5000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // Advancing a second at a time lets each tick that re-posts itself with a delay run in
            // turn.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    private static String title(LoseWeightTrainExericeActivity a) {
        return ((TextView) a.findViewById(R.id.cc_ball_title)).getText().toString();
    }

    @Test
    public void tenStepsAfterTheCountdownEndInTheResult() {
        Context ctx = RuntimeEnvironment.getApplication();
        LoseWeightTrainExericeActivity a = Robolectric.buildActivity(LoseWeightTrainExericeActivity.class).setup().get();
        assertEquals(ctx.getString(R.string.jianfei_tui_1), title(a));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cc_next).getVisibility());
        // After the 3 s countdown the countdown view hides and the next button shows.
        seconds(3);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cc_time_dao).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cc_next).getVisibility());
        // One 5 s clip later the second step's title is showing.
        seconds(5);
        assertEquals(ctx.getString(R.string.jianfei_tui_2), title(a));
        // 3 + 5 + 8 × 5 = 48 s covers steps one to nine, so no result may have opened yet.
        seconds(8 * 5);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // The tenth step's clip ends at 53 s, which ends the exercise.
        seconds(5);

        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        // Ten steps give 50 coins in the result extras.
        assertEquals(50, result.getIntExtra("coin_num", 0));
        assertEquals("weight", result.getStringExtra("train_type"));
        assertEquals(1, result.getIntExtra("train_id", 0));
        assertEquals("1", CheckupDataManager.getInstance(ctx).getTijianItemByDay(CheckupDataManager.getCurrentDate(), "weightTrain1").getValue());
    }

    @Test
    public void prevAndNextMoveBetweenSteps() {
        Context ctx = RuntimeEnvironment.getApplication();
        LoseWeightTrainExericeActivity a = Robolectric.buildActivity(LoseWeightTrainExericeActivity.class).setup().get();
        seconds(3);
        // Two clicks from the first step reach the third.
        a.findViewById(R.id.cc_next).performClick();
        a.findViewById(R.id.cc_next).performClick();
        assertEquals(ctx.getString(R.string.jianfei_tui_3), title(a));
        a.findViewById(R.id.cc_pre).performClick();
        assertEquals(ctx.getString(R.string.jianfei_tui_2), title(a));
        // the step's clip restarts, so the step lasts a full clip from the click
        seconds(4);
        // 4 s after the click the step is still the second, so its clip was restarted by the
        // click.
        assertEquals(ctx.getString(R.string.jianfei_tui_2), title(a));
        seconds(1);
        // The fifth second ends the restarted 5 s clip and moves on to the third step.
        assertEquals(ctx.getString(R.string.jianfei_tui_3), title(a));
    }
}
