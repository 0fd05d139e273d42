/*
 * Exercises CheckupDataManager's record store through its static write helpers and its instance
 * queries. It covers per-day lookup, the order of full and date-bounded lists, removal, same-day
 * update, survival across a repeated start-up step, and how units and normality are normalised.
 * Records are written with explicit Calendars on fixed days, so ordering and day boundaries are
 * known in advance. values() flattens a list into space-separated values so each expectation fits
 * in one string. No test resets the database, so each one uses keys the others do not touch.
 */
package com.norvelor.HealthCheck.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CheckupDataStoreTest {

    /**
     * Only the listed fields are set; milliseconds keep their current value, and the stored times
     * asserted below do not include them.
     */
    private static Calendar at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, day, hour, 0, 0);
        return c;
    }

    private static String values(ArrayList<DataRecord> list) {
        StringBuilder sb = new StringBuilder();
        for (DataRecord r : list) sb.append(r.getValue()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void recordsByDayRangeAndOrder() {
        Context ctx = RuntimeEnvironment.getApplication();
        CheckupDataManager.writeDataWithExtra(ctx, "glucose", "70", "type:hand;", at(4, 9));
        CheckupDataManager.writeDataWithExtra(ctx, "glucose", "72", "type:hand;", at(5, 8));
        CheckupDataManager.writeDataWithExtra(ctx, "glucose", "75", "type:hand;", at(5, 20));
        CheckupDataManager.writeDataWithExtra(ctx, "oxygen", "98", "type:hand;", at(5, 9));
        CheckupDataManager m = CheckupDataManager.getInstance(ctx);

        // That day holds glucose records at 8 and 20 o'clock. The per-day lookup returns the later
        // one, 75, with its time formatted to the second with dashes.
        DataRecord day = m.getTijianItemByDay("2024-03-05", "glucose");
        assertEquals("75", day.getValue());
        assertEquals("2024-03-05-20-00-00", day.getTime());
        // A day without a record still yields a record object, so the caller reads its value
        // instead of checking for null.
        assertEquals("", m.getTijianItemByDay("2024-03-06", "glucose").getValue());

        // The full list is in ascending time order across days; the oxygen record is excluded by
        // its key.
        assertEquals("70 72 75", values(m.getTijianItemAll("glucose")));
        // ByDate keeps that single day only, so the earlier day's 70 drops out.
        assertEquals("72 75", values(m.getTijianItemAllByDate("glucose", "2024-03-05")));
        // FromDate starts at that day and lists newest first, while the ASC variant lists the same
        // records oldest first.
        assertEquals("75 72", values(m.getTijianItemAllFromDate("glucose", "2024-03-05")));
        assertEquals("72 75", values(m.getTijianItemAllFromDateASC("glucose", "2024-03-05")));

        // Index 1 of the ascending list is 72; removing that record leaves 70 and 75.
        m.removeTijianItem(m.getTijianItemAll("glucose").get(1), "glucose");
        assertEquals("70 75", values(m.getTijianItemAll("glucose")));
    }

    @Test
    public void updateKeepsOneRecordForToday() {
        Context ctx = RuntimeEnvironment.getApplication();
        CheckupDataManager.updateDataWithExtra_Local(ctx, "stepCounterValue", "100", "type:mobile;");
        // The second update on the same day replaces the first instead of adding a record, so only
        // 250 remains.
        CheckupDataManager.updateDataWithExtra_Local(ctx, "stepCounterValue", "250", "type:mobile;");
        CheckupDataManager m = CheckupDataManager.getInstance(ctx);
        assertEquals("250", values(m.getTijianItemAll("stepCounterValue")));
    }

    @Test
    public void recordsSurviveTheNextLaunch() {
        Context ctx = RuntimeEnvironment.getApplication();
        CheckupDataManager m = CheckupDataManager.getInstance(ctx);
        CheckupDataManager.writeData(ctx, "visionTrain1", "1");
        // the next launch runs the same start-up step again
        m.initDatabaseNew();
        assertTrue(CheckupDataManager.hasGainCoinToday(ctx, "visionTrain1"));
    }

    @Test
    public void unitsAndNormalityAreStoredInOneForm() {
        Context ctx = RuntimeEnvironment.getApplication();
        PreferenceUtils.set(ctx, "unit_setting", 1);
        // The entry carries the unit suffix that DataRecord.getUnit gives under unit_setting 1.
        CheckupDataManager.writeDataWithExtra(ctx, "stature", "67" + DataRecord.getUnit(ctx, "stature"), "type:hand;");
        CheckupDataManager.writeDataWithExtra(ctx, "temperature", "99.5" + DataRecord.getUnit(ctx, "temperature"), "type:hand;");
        CheckupDataManager.writeDataWithExtra(ctx, "xinliZibi", ctx.getString(R.string.cc_data_disnormal), "type:hand;");
        CheckupDataManager m = CheckupDataManager.getInstance(ctx);
        String today = CheckupDataManager.getCurrentDate();

        DataRecord stature = m.getTijianItemByDay(today, "stature");
        // With unit_setting 1, the entered 67 is stored as 170.18 (67 × 2.54), and
        // getValue_multilang converts it back to 67 for display.
        assertEquals("170.18", stature.getValue());
        assertEquals("67", stature.getValue_multilang(ctx));
        // 99.5 is stored as 37.5, since (99.5 − 32) × 5 / 9 = 37.5.
        assertEquals("37.5", m.getTijianItemByDay(today, "temperature").getValue());
        // The displayed value, not the stored 37.5, is the one compared with tempeture_high_value.
        assertTrue(Float.parseFloat(m.getTijianItemByDay(today, "temperature").getValue_multilang(ctx))
                > DataRecord.tempeture_high_value());

        DataRecord zibi = m.getTijianItemByDay(today, "xinliZibi");
        // The localised abnormal text is stored as one fixed text whatever the language, and
        // getValue_multilang maps it back to the current language's string.
        assertEquals("疑似", zibi.getValue());
        assertEquals(ctx.getString(R.string.cc_data_disnormal), zibi.getValue_multilang(ctx));

        PreferenceUtils.set(ctx, "unit_setting", 0);
        // With unit_setting 0 the stored value is shown unchanged.
        assertEquals("170.18", m.getTijianItemByDay(today, "stature").getValue_multilang(ctx));
    }
}
