/*
 * Drives PedometerActivity while a PedometerService counts synthetic accelerometer motion made
 * with PedometerServiceTest's helpers. setUp clears the pedometer's singletons and day files and
 * starts the service, so each test begins at zero steps. logIn starts a local BackendServer
 * holding one account and routes the app's requests to it. waitForCoins then polls that user's
 * Coin value. The tests cover today's figures and the user info dialog, saving on pause, the
 * stored background-check answer and the pause ring. They also cover the record and 5000-step
 * streak dialogs, the widget restart and coin claims.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.Common.Widget.AppWidget.PedometerWidget;
import com.norvelor.Common.Widget.CYNumberSwitcher;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.PedometerService;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.PedometerKarmaDialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.StepCounter5000Dialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.StepCounterRecordBreakingDialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog.StepCounterUserInfoDialog;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** Steps counted by the running service, seen on PedometerActivity's page for today; the background check; pausing. */
@RunWith(RobolectricTestRunner.class)
public class PedometerScreenTest {
    /**
     * Gives each test a fresh folder for the BackendServer's state file and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context context;
    private Sensor sensor;
    private BackendServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The sensor is added and the pedometer state reset before the service is created, so the
        // service starts at zero steps with an accelerometer present.
        sensor = PedometerServiceTest.addAccelerometer(context);
        PedometerServiceTest.resetPedometer(context);
        Robolectric.buildService(PedometerService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        // Only logIn sets server, so tests that never log in have nothing to stop.
        if (server != null) server.stop();
    }

    private void walk(int steps) {
        // Motion at two steps a second lasts steps / 2 seconds, so walk(40) is 20 s. The still 5 s
        // that follow match PedometerServiceTest, where 20 s of motion then 5 s still count 40
        // steps.
        PedometerServiceTest.feed(context, sensor, steps / 2.0, 3);
        PedometerServiceTest.feed(context, sensor, 5, 0);
    }

    private String text(ActivityController<PedometerActivity> screen, int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    @Test
    public void todaysPageShowsTheStepsAndPausingSavesTheDayFile() {
        walk(40);
        ActivityController<PedometerActivity> screen = open();
        // the first open asks whether steps are counted with the screen off
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag(PedometerKarmaDialog.TAG));
        assertEquals(40, ((CYNumberSwitcher) screen.get().findViewById(R.id.pedometer_textview_steps)).getNumber());
        // 170 cm makes a 0.68 m stride; 65 kg and 170 cm burn 40 * 3.33e-6 * 65 * 170 = 1 kcal
        assertEquals("27", text(screen, R.id.cpe_distance));
        assertEquals("1", text(screen, R.id.cpe_calories));
        // At ten steps a coin, 40 steps leave 4 coins to take.
        assertEquals("4", text(screen, R.id.pedometer_textview_gold));

        // the user info dialog's height and weight are what the calories are counted from
        screen.get().findViewById(R.id.stepcounter_btn_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user info dialog is tagged with an empty string. Its galleries index from 100 cm and
        // 30 kg, so positions 80 and 60 select 180 cm and 90 kg.
        StepCounterUserInfoDialog dialog = (StepCounterUserInfoDialog) screen.get().getSupportFragmentManager().findFragmentByTag("");
        ((Gallery) dialog.getDialog().findViewById(R.id.dialog_stepcounter_userinfo_gallary_height)).setSelection(180 - 100);
        ((Gallery) dialog.getDialog().findViewById(R.id.dialog_stepcounter_userinfo_gallary_weight)).setSelection(90 - 30);
        dialog.getDialog().findViewById(R.id.dialog_stepcounter_userinfo_button_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 40 * 3.33e-6 * 90 * 180 = 2 kcal; the stride grows to 0.72 m
        assertEquals("2", text(screen, R.id.cpe_calories));
        assertEquals("28", text(screen, R.id.cpe_distance));
        // The calories label carries the same figure, 2, inside its surrounding text.
        assertEquals("\u6d88\u80172\u5927\u5361", text(screen, R.id.stepcounter_textview_calories));

        // Pausing writes today's count to the day file, which is read back by its date-formatted
        // name.
        screen.pause();
        String today = DateUtils.getServerStrYMD(Calendar.getInstance());
        assertEquals(40, PedometerFileManager.getPedometerFileManager(context).getDailyStep(today));

        // no steps while the screen was off: the check fails, its answer is kept and not asked again
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no", PreferenceUtils.get(context, PedometerActivity.BACKGROUND_SUPPORT, ""));
        // With an answer stored under BACKGROUND_SUPPORT, reopening no longer adds
        // PedometerKarmaDialog.
        screen = open();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(PedometerKarmaDialog.TAG));

        // the ring pauses and resumes counting, and its picture says which
        ImageView ring = (ImageView) screen.get().findViewById(R.id.rotate_image_view);
        // Each click toggles counting. The drawable's resource id tells which state the ring
        // shows.
        ring.performClick();
        assertEquals(R.drawable.pedometer_state_paused, shadowOf(ring.getDrawable()).getCreatedFromResId());
        ring.performClick();
        assertEquals(R.drawable.pedometer_state_icon, shadowOf(ring.getDrawable()).getCreatedFromResId());
    }

    private DialogFragment dialog(ActivityController<PedometerActivity> screen, Class<?> type) {
        // Dialogs here are tagged with their class's simple name, and the result is null when none
        // was shown.
        return (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private ActivityController<PedometerActivity> open() {
        // setup creates, starts and resumes the activity. Idling afterwards lets dialogs posted
        // during setup be added.
        ActivityController<PedometerActivity> screen = Robolectric.buildActivity(PedometerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private void logIn() throws Exception {
        File dir = folder.newFolder();
        // The state file gives the server a single user, walker, with 0 coins. The app's CCUser
        // uses the same credentials, so claims credit that account.
        Files.write(new File(dir, "state.json").toPath(), ("{\"users\":{\"walker\":{\"Username\":\"walker\","
                + "\"Password\":\"pw\",\"Coin\":0}}}").getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(dir);
        // The value start returns is handed to useAsProxy, so the app's requests go to this local
        // server.
        BackendServer.useAsProxy(server.start());
        CCUser user = new CCUser();
        user.Username = "walker";
        user.Password = "pw";
        BloodApp.getInstance().setCCUser(user);
    }

    private void waitForCoins() throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, until Coin leaves 0. It idles the
        // main looper each pass so the server's answer can be applied. A grant of 0 would wait the
        // full time.
        for (int i = 0; i < 200 && BloodApp.getInstance().getCCUser().Coin == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aRecordThenTheFifthDayOf5000StepsShowOnceADayAndAWidgetStartShowsRunning() throws Exception {
        // four earlier days of 6000 steps; today starts at 5990 and walks past them
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 5; i++) {
            // Today gets "0,5990" and the four days before it "0,6000", walking the calendar back
            // one day per pass.
            FileUtils.saveStringToFile(new File(FileUtils.getPedometerDirectory(), DateUtils.getServerStrYMD(day)), i == 0 ? "0,5990" : "0,6000");
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The file manager re-sorts its names and the manager reloads, so the freshly written days
        // are seen.
        PedometerFileManager.getPedometerFileManager(context).resortFileNames();
        PedometerManager.sharedInstance().initPedometerData(context);
        // A stored answer keeps the background-check dialog from opening over the ones under test.
        PreferenceUtils.set(context, PedometerActivity.BACKGROUND_SUPPORT, "yes");
        logIn();
        // 20 steps lift today from 5990 to 6010, past the best earlier day of 6000.
        walk(20);

        ActivityController<PedometerActivity> screen = open();
        DialogFragment record = dialog(screen, StepCounterRecordBreakingDialog.class);
        assertEquals(String.valueOf(PedometerManager.sharedInstance().getCurrentStep()),
                ((TextView) record.getDialog().findViewById(R.id.step_counter_record_text_view_steps)).getText().toString());
        // The record and streak dialogs never appear on the same opening; the record shows first.
        assertNull(dialog(screen, StepCounter5000Dialog.class));

        // the next opening: the streak's fifth day, whose button claims the reward
        screen = open();
        assertNull(dialog(screen, StepCounterRecordBreakingDialog.class));
        DialogFragment streak = dialog(screen, StepCounter5000Dialog.class);
        assertEquals("5", ((TextView) streak.getDialog().findViewById(R.id.step_counter_record_text_view_days)).getText().toString());
        View take = streak.getDialog().findViewById(R.id.step_counter_record_text_view_take);
        assertEquals(View.VISIBLE, take.getVisibility());
        take.performClick();
        waitForCoins();
        // Claiming the fifth day of the streak credits 200 coins on the server-backed user.
        assertEquals(200, BloodApp.getInstance().getCCUser().Coin);

        // Each dialog shows once a day, so a third opening shows neither.
        screen = open();
        assertNull(dialog(screen, StepCounterRecordBreakingDialog.class));
        assertNull(dialog(screen, StepCounter5000Dialog.class));

        // paused on the ring, started again from the widget
        ImageView ring = (ImageView) screen.get().findViewById(R.id.rotate_image_view);
        ring.performClick();
        assertEquals(R.drawable.pedometer_state_paused, shadowOf(ring.getDrawable()).getCreatedFromResId());
        // The widget's run broadcast is limited to this app's package. After idling, counting has
        // resumed and the ring shows the running icon.
        context.sendBroadcast(new Intent(PedometerWidget.PEDOMETER_WIDGET_RUN).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.pedometer_state_icon, shadowOf(ring.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void takingCoinsNeedsAHundredStepsThenTheClaimReachesTheServer() throws Exception {
        logIn();

        walk(40);
        ActivityController<PedometerActivity> screen = Robolectric.buildActivity(PedometerActivity.class).setup();
        // 40 steps are below the 100 needed, so the claim is refused with a toast.
        screen.get().findViewById(R.id.pedometer_tv_take_gold).performClick();
        assertEquals(context.getString(R.string.pedometer_more_100_could_take), ShadowToast.getTextOfLatestToast());

        walk(70);
        // After 110 steps the screen offers 11 coins, read before the claim clears it.
        int gold = Integer.parseInt(text(screen, R.id.pedometer_textview_gold));
        screen.get().findViewById(R.id.pedometer_tv_take_gold).performClick();
        waitForCoins();
        // ten steps a coin, all granted; the claimed steps leave nothing more to take
        assertEquals(PedometerManager.sharedInstance().getCurrentStep() / 10, gold);
        assertEquals(gold, BloodApp.getInstance().getCCUser().Coin);
        assertEquals("0", text(screen, R.id.pedometer_textview_gold));
    }
}
