/*
 * Hosts HealthPlanFragment in a bare FragmentActivity and checks four things. It shows today's
 * step count from PedometerManager and hides the flag of each drill done today. It refreshes the
 * count when a step is recorded, and its tiles open the step counter and the random-ball drill.
 * Data is seeded before the fragment is attached, so its first draw already reads it.
 */
package com.norvelor.HealthPlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.PedometerActivity;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthPlan.vision.VisionTrainRandomBallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HealthPlanFragmentTest {

    @Test
    public void showsTodaysStepsAndWhatIsDoneToday() {
        Context ctx = RuntimeEnvironment.getApplication();
        CheckupDataManager.writeData(ctx, "visionTrain3", "1");
        CheckupDataManager.writeData(ctx, "weightTrain1", "1");
        PedometerManager pm = PedometerManager.sharedInstance(ctx);
        // Seeds today's data in the slot whose index is computed from the current hour, so the
        // count sits in today's data whenever the test runs.
        pm.getDataToday().setStep(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 2, 2500);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HealthPlanFragment plan = new HealthPlanFragment();
        // commitNow attaches the fragment synchronously, so getView is available once the looper
        // has run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();
        // Two seconds on the clock let work that was posted with a delay during start-up run
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        View v = plan.getView();

        assertEquals("2500", ((TextView) v.findViewById(R.id.pedometer_textview_steps)).getText().toString());
        // Flags are hidden for items written as done before the fragment was shown.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.train_flg_3).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.train_flg_hot_2).getVisibility());
        // the store is shared with the other tests of the run: each drill's flag follows its own key
        for (int i = 1; i <= 9; i++) {
            // The expected state is read from the store itself, so a key written by another test
            // in the same run does not break the loop.
            boolean done = "1".equals(CheckupDataManager.getInstance(ctx)
                    .getTijianItemByDay(CheckupDataManager.getCurrentDate(), "visionTrain" + i).getValue());
            // Views are looked up by their built name, train_flg_1 to train_flg_9.
            int flag = ctx.getResources().getIdentifier("train_flg_" + i, "id", ctx.getPackageName());
            assertEquals("flag " + i, done ? View.INVISIBLE : View.VISIBLE, v.findViewById(flag).getVisibility());
        }

        // a counted step's broadcast brings the number up to date
        pm.getDataToday().setStep(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 2, 4000);
        // addRecordStep sends the broadcast; idle then delivers it to the fragment's receiver.
        pm.addRecordStep(ctx);
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with getStep() rather than a literal, so the check holds however today's total
        // is derived from its slots.
        assertEquals(String.valueOf(pm.getDataToday().getStep()),
                ((TextView) v.findViewById(R.id.pedometer_textview_steps)).getText().toString());

        v.findViewById(R.id.home_layout_sports).performClick();
        // getNextStartedActivity removes what it returns, so the next call sees only the second
        // click's start.
        Intent steps = shadowOf(host).getNextStartedActivity();
        assertEquals(PedometerActivity.class.getName(), steps.getComponent().getClassName());
        v.findViewById(R.id.random_move).performClick();
        assertEquals(VisionTrainRandomBallActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
