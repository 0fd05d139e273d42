/*
 * Robolectric tests of the history screens. Each test writes records into CheckupDataManager,
 * pedometer files or a local backend server. It then opens a history activity with the type in its
 * intent and idles the main looper until loading has run. Finally it compares the chart's data
 * sets, flattened by points, and the list rows. Line charts fill days without a record with the
 * last earlier value, the range buttons change the span of x values, and deleting a row redraws
 * the chart. The @Before hook clears the store's static singletons before every test.
 */
package com.norvelor.DataRecorder.MPChart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.DataRecorder.request.OperationRequest;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerFileManager;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.BodyCheckDatabase;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.ErrorToastCallback;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/** Records written through the data store show on the history screens as chart points and list rows. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Returns that day at hour 8; the minutes and seconds stay those of the current time.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        c.set(Calendar.HOUR_OF_DAY, 8);
        return c;
    }

    private void put(String type, int daysAgo, String value) {
        // Writes a dated record with the same "type:hand;" extra that the recorder fragment stores
        // for values entered in its dialogs.
        CheckupDataManager.writeDataWithExtra(ctx, type, value, "type:hand;", daysAgo(daysAgo));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Three seconds of looper time lets the screen's posted loading work run before the
        // activity is returned.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Each data set's values, in x order: "120 135|80 88" */
    private static String points(Chart<?> chart) {
        ArrayList<String> sets = new ArrayList<String>();
        for (DataSet<?> set : ((ChartData<?>) chart.getData()).getDataSets()) {
            ArrayList<String> values = new ArrayList<String>();
            // Each y value is cast to int, dropping any fraction, so 97.5 would read as 97.
            for (Entry e : set.getYVals()) values.add("" + (int) e.getVal());
            sets.add(TextUtils.join(" ", values));
        }
        return TextUtils.join("|", sets);
    }

    /**
     * Depth-first search that returns the first view of the given type in child order, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Before
    public void freshDataStore() {
        // Static fields outlive each test's new application, so the cached helper and database
        // instance are cleared to keep objects from an earlier test out of this one.
        ReflectionHelpers.setStaticField(CheckupDataManager.class, "dbHelper", null);
        ReflectionHelpers.setStaticField(BodyCheckDatabase.class, "instance", null);
    }

    @Test
    public void lineGraphFollowsTheRangeAndDeletingRedraws() {
        put("heartRate", 40, "60");
        put("heartRate", 2, "70");
        put("heartRate", 1, "80");
        put("heartRate", 0, "90");
        ArrayList<String> types = new ArrayList<String>();
        types.add("heartRate");
        // The type extra is a list of type names here, unlike the single string given to the
        // two-bar screen.
        HistoryGrapActivity a = start(HistoryGrapActivity.class, new Intent(ctx, HistoryGrapActivity.class)
                .putExtra("type", types).putExtra("showList", true));
        ViewGroup cards = (ViewGroup) a.findViewById(R.id.fragment_ehr_datacards_container);

        // a month: the days before the first record in range carry the value before it
        Chart<?> chart = find(cards, Chart.class);
        // The month range has 31 x values, and the record 40 days back falls outside it. Current
        // 90 is the newest value and the average is 80 = (70 + 80 + 90) / 3, with a min of 70. So
        // only in-range records count, and the list holds those three.
        assertEquals(31, ((ChartData<?>) chart.getData()).getXVals().size());
        assertEquals("90 80 90 70", text(a, R.id.data_current) + " " + text(a, R.id.data_average) + " "
                + text(a, R.id.data_max) + " " + text(a, R.id.data_min));
        assertEquals(3, find(cards, ListView.class).getAdapter().getCount());

        a.findViewById(R.id.btn_day).performClick();
        idle();
        assertEquals("90", points(find(cards, Chart.class)));
        // The week range gives 8 points, today and the seven days before. Days 7 to 3 back have no
        // record in range and carry 60 from the record 40 days back.
        a.findViewById(R.id.btn_week).performClick();
        idle();
        assertEquals("60 60 60 60 60 70 80 90", points(find(cards, Chart.class)));

        // the newest record is the first row; delete it with its confirm button
        View row = find(cards, ListView.class).getAdapter().getView(0, null, cards);
        row.findViewById(R.id.remove_data).performClick();
        // Deleting takes two clicks: the remove button, then the confirm button.
        row.findViewById(R.id.confirm_remove).performClick();
        idle();
        // All stored records count here, the out-of-range one included: 4 − 1 = 3.
        assertEquals(3, CheckupDataManager.getInstance(ctx).getTijianItemAll("heartRate").size());
        // With today's 90 gone, today carries 80 from yesterday, and the current value follows it.
        assertEquals("60 60 60 60 60 70 80 80", points(find(cards, Chart.class)));
        assertEquals("80", text(a, R.id.data_current));
    }

    private Chart<?> firstChart(String type) {
        ArrayList<String> types = new ArrayList<String>();
        types.add(type);
        HistoryGrapActivity a = start(HistoryGrapActivity.class, new Intent(ctx, HistoryGrapActivity.class)
                .putExtra("type", types).putExtra("showList", true));
        return find(a.findViewById(R.id.fragment_ehr_datacards_container), Chart.class);
    }

    @Test
    public void aDayWithTwoRecordsAndALastRecordBeforeTheRangeStillDrawTheDaysAfterThem() {
        put("visionTrain1", 2, "1");
        put("visionTrain1", 2, "1");
        put("visionTrain1", 1, "1");
        // The expected string has three points even though two of the three records share one day.
        assertEquals("1 1 0", points(firstChart("visionTrain1")));

        // the month starts after the only record: each of its 31 days carries that value
        put("heartRate", 40, "60");
        // nCopies builds the expected 31 values of 60 joined by spaces.
        assertEquals(TextUtils.join(" ", Collections.nCopies(31, "60")), points(firstChart("heartRate")));
    }

    @Test
    public void barScreensShowTheirRecords() {
        put("oxygen", 3, "95");
        put("oxygen", 1, "97");
        HistoryBarChartActivity.openHistoryBarActivity_Oxygen(ctx);
        // The helper only starts an intent from the application context; the shadow hands that
        // intent back and the test builds the activity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HistoryBarChartActivity bar = start(HistoryBarChartActivity.class, intent);
        // Bars follow date order, oldest first.
        assertEquals("95 97", points(bar.mChart));
        assertEquals(2, ((ListView) bar.findViewById(R.id.listView)).getAdapter().getCount());

        put("bloodPressure", 2, "120/80");
        put("bloodPressure", 0, "135/88");
        HistoryTwoBarChartActivity two = start(HistoryTwoBarChartActivity.class, new Intent(ctx, HistoryTwoBarChartActivity.class)
                .putExtra("type", "bloodPressure"));
        // Each "a/b" value splits into two data sets, with the part before the slash in the first.
        assertEquals("120 135|80 88", points(two.mChart));

        put("visionSemang", 2, ctx.getString(R.string.cc_data_normal));
        put("visionSemang", 1, ctx.getString(R.string.cc_data_disnormal));
        HistoryBubbleChartActivity bubble = start(HistoryBubbleChartActivity.class, new Intent(ctx, HistoryBubbleChartActivity.class)
                .putExtra("type", "visionSemang").putExtra("type_name", "x"));
        // The normal string is drawn as 1 and the abnormal one as 0.
        assertEquals("1 0", points(bubble.mChart));
    }

    @Test
    public void stepHistoryReadsThePedometerFiles() throws Exception {
        // Clears the cached file manager and any files left in the directory, so that only the two
        // days written below are read.
        ReflectionHelpers.setStaticField(PedometerFileManager.class, "sInstance", null);
        File dir = FileUtils.getPedometerDirectory();
        for (File old : dir.listFiles()) old.delete();
        // Each file is named by its day and holds comma-separated numbers; the chart shows the
        // third of them, 2500 and 6200.
        for (String[] day : new String[][] { { "2024-03-04", "0,100,2500" }, { "2024-03-05", "1,800,6200" } }) {
            FileWriter out = new FileWriter(new File(dir, day[0]));
            out.write(day[1]);
            out.close();
        }
        StepCounterHistoryBarChartActivity a = start(StepCounterHistoryBarChartActivity.class,
                new Intent(ctx, StepCounterHistoryBarChartActivity.class));
        assertEquals("2500 6200", points(a.mChart));
        assertEquals(2, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void weightEnteredInPoundsIsStoredInKilograms() {
        // With US units the dialog works in pounds while the store keeps kilograms.
        PreferenceUtils.set(ctx, "unit_setting", 1);
        HistoryBarChartActivity.openHistoryBarActivity_Weight(ctx);
        HistoryBarChartActivity bar = start(HistoryBarChartActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // addEditData opens the entry dialog; confirming it unchanged saves its starting value.
        bar.addEditData();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the dialog starts at 110.0 lb
        assertEquals("49.9", CheckupDataManager.getInstance(ctx).getTijianItemAll("weight").get(0).getValue());
        // The chart converts back and shows the value in pounds.
        assertEquals("110", points(bar.mChart));
    }

    @Test
    public void webHistoryShowsAnotherUsersRecordsFromTheServer() throws Exception {
        BackendServer server = new BackendServer(new File(ctx.getCacheDir(), "backend"));
        // The backend keeps its files in the cache directory, and the result of start() goes to
        // useAsProxy. The finally block stops the server even when an assertion fails.
        BackendServer.useAsProxy(server.start());
        try {
            RequestScheduler scheduler = new RequestScheduler(ctx);
            for (String[] r : new String[][] { { "2024-03-04", "72" }, { "2024-03-05", "88" } }) {
                DataRecord record = new DataRecord();
                record.setUserName("bob");
                record.setDay(r[0]);
                record.setTime(r[0] + "-08-00-00");
                record.setValue(r[1]);
                // Sends two heart rate records under another user's name through the app's request
                // scheduler.
                scheduler.sendOperation(new OperationRequest("heartRate", record, new ErrorToastCallback(ctx)));
            }
            WebHistoryBarChatActivity a = start(WebHistoryBarChatActivity.class, new Intent(ctx, WebHistoryBarChatActivity.class)
                    .putExtra("type", "heartRate").putExtra("type_name", "Heart rate").putExtra("username", "bob"));
            ListView list = (ListView) a.findViewById(R.id.listView);
            // The load completes asynchronously, so the loop idles the main looper and sleeps
            // until two rows appear or 10 seconds pass.
            for (long end = System.currentTimeMillis() + 10000; list.getAdapter().getCount() < 2 && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("72 88", points(find(a.getWindow().getDecorView(), Chart.class)));
        } finally {
            server.stop();
        }
    }
}
