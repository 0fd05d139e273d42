/*
 * Checks settings and the user-centre fragment, hosted in a bare FragmentActivity, against a local
 * BackendServer started per test. show builds a fresh host and fragment each time and waits until
 * the version text is filled, which happens only after the server's version answer returns. Tests
 * rebuild the fragment after changing state, such as a finished task or a registration, and then
 * read the new values. Unit and language choices are made through the dialogs and checked in
 * preferences, in BloodApp and in the units DataRecord reports.
 */
package com.norvelor.PersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.request.ManualVersionResult;
import com.norvelor.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

/** Units and language, and the user centre: login state, logout, restore, version check, help and about. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by show and used by click, which looks dialogs up in this host's fragment manager.
     */
    private FragmentActivity host;

    @Before
    public void startServer() {
        server = MeTab.startServer(dir.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private UserCenterFragment show() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterFragment f = new UserCenterFragment();
        // commitNow attaches the fragment synchronously, so its views exist before waitFor starts
        // reading them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        MeTab.waitFor(() -> ((TextView) f.findViewById(R.id.user_center_text_view_update)).length() > 0);
        return f;
    }

    private static String text(UserCenterFragment f, int id) {
        return ((TextView) f.findViewById(id)).getText().toString();
    }

    private DialogFragment click(UserCenterFragment f, int id, String tag) {
        f.findViewById(id).performClick();
        // Dialog fragments are added by a posted transaction, and idling commits it so the tag
        // lookup can find them.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void showsTheUserAndLogsOut() throws Exception {
        UserCenterFragment f = show();
        assertEquals(app.getString(R.string.usercenter_no_nickname), text(f, R.id.usercenter_tv_name));
        // With nobody logged in, the logout button is gone and the logout area is visible; after
        // registration the two swap.
        assertEquals(View.GONE, f.findViewById(R.id.user_center_button_logout).getVisibility());
        // the version on the server is this one
        assertEquals(app.getString(R.string.cc_setting_curent_version_latest), text(f, R.id.user_center_text_view_update));

        // one task done today: one fewer unfinished
        int unfinished = Integer.parseInt(text(f, R.id.coin_usercenter_unfinished_task_num));
        // Writing a value for "visionTrain1" finishes one task today. The fragment is shown again
        // before the count is compared.
        CheckupDataManager.writeData(app, "visionTrain1", "1");
        f = show();
        assertEquals(unfinished - 1, Integer.parseInt(text(f, R.id.coin_usercenter_unfinished_task_num)));

        MeTab.register("5550140", "secret1");
        f = show();
        assertEquals("5550140", text(f, R.id.usercenter_tv_name));
        // A newly registered account starts with zero coins.
        assertEquals("0", text(f, R.id.coin_usercenter_coin_num));
        assertEquals(View.GONE, f.findViewById(R.id.user_center_linear_layout_logout).getVisibility());

        f.findViewById(R.id.user_center_button_logout).performClick();
        assertEquals("", BloodApp.getInstance().getCCUser().Username);
        // Logging out empties both the app's user name and the "cc1" preference. The preference is
        // read with a non-empty default, so a missing key would fail.
        assertEquals("", PreferenceUtils.get(app, "cc1", "x"));
        assertEquals(app.getString(R.string.usercenter_no_nickname), text(f, R.id.usercenter_tv_name));
        assertEquals(View.VISIBLE, f.findViewById(R.id.user_center_linear_layout_logout).getVisibility());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpgrade() throws Exception {
        UserCenterFragment f = show();
        // Feeds the callback a parsed reply directly, with a latest_version different from the
        // server's. The text then names that version and the status marker becomes visible.
        new VersionCheckCallback(f).operationExecutedSuccess(null, new OperationResult(new ManualVersionResult(null)
                .fromJSONString("{\"status\":\"success\",\"latest_version\":\"2.10.0\"}")));
        assertEquals(app.getString(R.string.cc_setting_upgrade_to_latest) + " 2.10.0", text(f, R.id.user_center_text_view_update));
        assertEquals(View.VISIBLE, f.findViewById(R.id.version_status).getVisibility());
    }

    @Test
    public void helpAndAboutPagesLoad() throws Exception {
        UserCenterFragment f = show();
        for (int id : new int[] {R.id.settings_text_view_help, R.id.settings_text_view_team}) {
            f.findViewById(id).performClick();
            // The page address comes in the "z5" extra of the started activity and is fetched here
            // directly; it must answer 200.
            String url = shadowOf(host).getNextStartedActivity().getStringExtra("z5");
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    @Test
    public void unitAndLanguageChoicesAreApplied() throws Exception {
        UserCenterFragment f = show();
        DialogFragment units = click(f, R.id.settings_text_view_chg_unit, "ChgUnit");
        // Picking inches stores 1 under "unit_setting" and switches the units DataRecord reports.
        // After one second of looper time the dialog is no longer added.
        units.getDialog().findViewById(R.id.unit_inch).performClick();
        assertEquals(1, PreferenceUtils.get(app, "unit_setting", -1).intValue());
        assertTrue(BloodApp.getInstance().isUSUnit());
        assertEquals(app.getString(R.string.cc_unit_in), DataRecord.getUnit(app, "stature"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(units.isAdded());

        units = click(f, R.id.settings_text_view_chg_unit, "ChgUnit");
        // img_btn switches back to metric, after which weight reads in kilograms again.
        units.getDialog().findViewById(R.id.img_btn).performClick();
        assertFalse(BloodApp.getInstance().isUSUnit());
        assertEquals(app.getString(R.string.cc_unit_kg), DataRecord.getUnit(app, "weight"));

        DialogFragment langs = click(f, R.id.settings_text_view_chg_lang, "ChgLang");
        // Choosing German saves "de", switches the host's locale and finishes the host activity.
        langs.getDialog().findViewById(R.id.dialog_lang_de).performClick();
        assertEquals("de", PreferenceUtils.get(app, "lang", ""));
        assertEquals("de", host.getResources().getConfiguration().locale.getLanguage());
        assertTrue(host.isFinishing());
    }

    @Test
    public void restoreWritesTheServersRecordsBack() throws Exception {
        MeTab.register("5550141", "secret1");
        Calendar day = Calendar.getInstance();
        day.set(2023, Calendar.JANUARY, 2, 10, 0, 0);
        // Both records are written for 2023-01-02, the day that the store and the step file are
        // read for later.
        CheckupDataManager.writeDataWithExtra(app, "weight", "71", "type:hand;", day);
        CheckupDataManager.writeDataWithExtra(app, "stepCounter", "8000", "", day);
        File state = new File(dir.getRoot(), "state.json");
        // The server keeps its state in state.json under the temporary folder. Waiting until the
        // file holds both values shows the records were uploaded before the local copies are
        // removed.
        MeTab.waitFor(() -> state.exists() && new String(Files.readAllBytes(state.toPath())).contains("8000")
                && new String(Files.readAllBytes(state.toPath())).contains("71"));

        CheckupDataManager store = CheckupDataManager.getInstance(app);
        // Removes the local weight record and the day's step file, so only the restore can bring
        // them back.
        store.removeTijianItem(store.getTijianItemByDay("2023-01-02", "weight"), "weight");
        assertEquals("", store.getTijianItemByDay("2023-01-02", "weight").getValue());
        File steps = PedometerFileManager.getPedometerFileManager(app).getFileByName("2023-01-02");
        steps.delete();

        // the step screen's day pager has read the day list before the restore
        PedometerFileManager.getPedometerFileManager(app).getSortedFileNames();
        UserCenterFragment f = show();
        f.findViewById(R.id.user_redtore_data).performClick();
        // Waits for the fragment's mDoneNumber to reach 19 before checking the restored data.
        MeTab.waitFor(() -> f.mDoneNumber == 19);
        assertEquals("71", store.getTijianItemByDay("2023-01-02", "weight").getValue());
        assertEquals("8000", new String(Files.readAllBytes(steps.toPath())).trim());
        // Index 0 being the restored day shows that the day list read earlier was refreshed, not
        // just the file written.
        assertEquals("2023-01-02", PedometerFileManager.getPedometerFileManager(app).getDateByIndex(0));
    }
}
