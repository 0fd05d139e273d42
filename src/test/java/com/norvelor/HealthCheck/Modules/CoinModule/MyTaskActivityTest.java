/*
 * Seeds CheckupDataManager records and builds MyTaskActivity. It then checks each task row's label
 * and done marker and the coin count text. It also checks that tapping rows starts the right
 * activities or adds the share dialog.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My tasks: each row shows today's state (not done, done, coins taken) and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {

    @Test
    public void rowsShowTodaysStateAndOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // heartRate with a heartRateCoin record makes row 3 read finished-and-taken with its done
        // marker shown. lungsBreath without a coin record makes row 4 read finished-not-taken with
        // the marker hidden.
        CheckupDataManager.writeData(app, "heartRate", "72");
        CheckupDataManager.writeData(app, "heartRateCoin", "5");
        CheckupDataManager.writeData(app, "lungsBreath", "3000");
        CheckupDataManager.writeData(app, "visionTrain6", "0");

        MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        assertEquals(app.getString(R.string.mytask_task_finished_take), ((TextView) a.findViewById(R.id.undo_3)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.done_3).getVisibility());
        assertEquals(app.getString(R.string.mytask_task_finished_no_take), ((TextView) a.findViewById(R.id.undo_4)).getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.done_4).getVisibility());
        assertEquals(app.getString(R.string.mytask_task_unfinished), ((TextView) a.findViewById(R.id.undo_9)).getText().toString());
        // The coin count text stays empty in this setup.
        assertEquals("", ((TextView) a.findViewById(R.id.mytask_tv_coin_num)).getText().toString());

        a.findViewById(R.id.ly_3).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        assertEquals("com.norvelor.Measure.heartrate.HeartRateMeasureActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ly_5).performClick();
        Intent steps = shadowOf(a).getNextStartedActivity();
        assertEquals("com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.PedometerActivity", steps.getComponent().getClassName());
        // The default of true means this passes only if "att" was put as false.
        assertFalse(steps.getBooleanExtra("att", true));
        a.findViewById(R.id.ly_share).performClick();
        // The share dialog is added through the fragment manager after the click, so the main
        // looper is idled before looking it up by the "DAUshare" tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("DAUshare"));
    }
}
