/*
 * Provides static entry points that build a DataRecord for the current user and hand it to a
 * shared store under a given mode. Each writer fills the value through setValue_multilang, the
 * username from the app's current user and the date fields from a Calendar, and may attach an
 * extra string. It then picks one store call: insert, local insert, local update or server-only
 * insert. The shared store is created lazily by getInstance, and its database helper comes from
 * BodyCheckDatabase.
 */
package com.norvelor.HealthCheck.database;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.model.DataRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Singleton access to the body check records.
 */
public class CheckupDataManager extends HealthCheckDataStore
{
    /**
     * Shared store returned by getInstance, created on the first call and kept after that.
     */
    private static CheckupDataManager dbHelper = null;

    public static String appInitialUseDate = "";

    protected CheckupDataManager(Context ct)
    {
        super(ct);
    }

    /**
     * Formats today in the device's default time zone as yyyy-MM-dd, the day key that
     * hasGainCoinToday looks up.
     */
    public static String getCurrentDate()
    {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static CheckupDataManager getInstance(Context ct)
    {
        if (dbHelper == null)
        {
            dbHelper = new CheckupDataManager(ct);
            // init runs once, right after the first construction.
            dbHelper.init();
        }
        return dbHelper;
    }

    /**
     * Looks up today's record for the mode and returns true only when its value is a non-empty
     * integer above zero. For example, "2" gives true, while "0" or "" gives false; a non-numeric
     * value makes Integer.parseInt throw NumberFormatException.
     */
    public static boolean hasGainCoinToday(Context ct, String mode) {
        String today = getCurrentDate();
        DataRecord item = getInstance(ct).getTijianItemByDay(today, mode);
        String value = item.getValue();
        return !TextUtils.isEmpty(value) && Integer.parseInt(value) > 0;
    }

    public static void restoreData2Local(Context ct, String mode, DataRecord item) {
        getInstance(ct).restoreItemToLocal(item, mode);
    }

    public static void updateDataWithExtra_Local(Context ct, String mode, String value, String pic) {
        // Returns without writing anything when no context is given.
        if (ct == null)
            return;
        HealthCheckDataStore m = getInstance(ct);
        DataRecord item = new DataRecord();
        item.setValue_multilang(ct, value);
        item.setUserName(BloodApp.getInstance().getCCUser().Username);
        item.setAllDateInfo(Calendar.getInstance());
        item.setExtra(pic);
        // Hands the record to the store's local update call rather than to an insert call.
        m.updateTijianItem_Local(item, mode);
    }

    public static void writeData(Context ct, String mode, String value)
    {
        HealthCheckDataStore m = getInstance(ct);
        DataRecord item = new DataRecord();
        item.setValue_multilang(ct, value);
        item.setUserName(BloodApp.getInstance().getCCUser().Username);
        item.setAllDateInfo(Calendar.getInstance());
        m.insertTijianItem(item, mode);
    }

    public static void writeDataWithExtra(Context ct, String mode, String value, String pic)
    {
        if (ct == null)
            return;
        HealthCheckDataStore m = getInstance(ct);
        DataRecord item = new DataRecord();
        item.setValue_multilang(ct, value);
        item.setUserName(BloodApp.getInstance().getCCUser().Username);
        item.setAllDateInfo(Calendar.getInstance());
        item.setExtra(pic);
        m.insertTijianItem(item, mode);
    }

    /**
     * Works like the overload above, but dates the record from the caller's Calendar instead of
     * the current time.
     */
    public static void writeDataWithExtra(Context ct, String mode, String value, String pic, Calendar calendar)
    {
        HealthCheckDataStore m = getInstance(ct);
        DataRecord item = new DataRecord();
        item.setValue_multilang(ct, value);
        item.setUserName(BloodApp.getInstance().getCCUser().Username);
        item.setAllDateInfo(calendar);
        item.setExtra(pic);
        m.insertTijianItem(item, mode);
    }

    public static void writeDataWithExtra_Local(Context ct, String mode, String value, String pic)
    {
        if (ct == null)
            return;
        HealthCheckDataStore m = getInstance(ct);
        DataRecord item = new DataRecord();
        item.setValue_multilang(ct, value);
        item.setUserName(BloodApp.getInstance().getCCUser().Username);
        item.setAllDateInfo(Calendar.getInstance());
        item.setExtra(pic);
        m.insertTijianItem_Local(item, mode);
    }

    public static void writeDataWithExtra_OnlyServer(Context ct, String mode, String value, String pic)
    {
        if (ct == null)
            return;
        HealthCheckDataStore m = getInstance(ct);
        DataRecord item = new DataRecord();
        item.setValue_multilang(ct, value);
        item.setUserName(BloodApp.getInstance().getCCUser().Username);
        item.setAllDateInfo(Calendar.getInstance());
        item.setExtra(pic);
        m.insertTijianItem_OnlyServer(item, mode);
    }

    /**
     * Points the store at the BodyCheckDatabase singleton helper.
     */
    @Override
    protected BaseDatabaseHelper getAdapter(Context ct)
    {
        return BodyCheckDatabase.getInstance(ct);
    }

    /**
     * Names the same file that BodyCheckDatabase opens, so both refer to one database.
     */
    @Override
    protected String getDbName()
    {
        return BodyCheckDatabase.DB_NAME;
    }


}
