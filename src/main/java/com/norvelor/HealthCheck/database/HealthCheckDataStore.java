/*
 * Stores checkup records in one table of the database that SplitDatabaseManager opens, reached
 * through getAdapter on every call. Every read goes through query, which maps cursor rows to
 * DataRecord objects. Writes take three forms: a plain local insert, an update-or-insert keyed by
 * type and day, and an insert-if-new keyed by type, time and value for records restored from the
 * server. insertTijianItem stores the record locally before it queues the upload.
 */
package com.norvelor.HealthCheck.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.DataRecorder.request.OperationRequest;
import com.norvelor.HealthCheck.network.RequestScheduler;

import java.util.ArrayList;

/**
 * The checkup records (one row per value of a type taken at a time) in the body-check database.
 * Records made with insertTijianItem are also sent to the server for a logged-in user.
 */
public abstract class HealthCheckDataStore extends SplitDatabaseManager
{
    public static final String RECORD_TABLE = "tijian";

    /**
     * The order matters, because query reads columns by index: type is index 0 and is never read,
     * and day through username are 1 to 5.
     */
    private static final String[] COLUMNS = { "type", "day", "time", "value", "extra", "username" };

    private Context mContext;

    protected HealthCheckDataStore(Context ct)
    {
        super(ct);
        mContext = ct;
    }

    /**
     * Also run after initDatabaseNew replaces the file, so the record table is always there.
     */
    @Override
    public void init()
    {
        super.init();
        // IF NOT EXISTS makes repeated init calls leave the existing table and its rows in place.
        db().execSQL("CREATE TABLE IF NOT EXISTS " + RECORD_TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, day TEXT NOT NULL,"
                + " time TEXT, value TEXT, extra TEXT, username TEXT)");
    }

    @Override
    protected int[] getSplittedDbFiles()
    {
        return new int[0];
    }

    private SQLiteDatabase db()
    {
        // Looked up anew on every call instead of being kept in a field.
        return getAdapter(mContext).getDatabase();
    }

    private ArrayList<DataRecord> query(String type, String where, String[] args, String order, String limit)
    {
        ArrayList<DataRecord> list = new ArrayList<DataRecord>();
        Cursor c = db().query(RECORD_TABLE, COLUMNS, where, args, null, null, order, limit);
        while (c.moveToNext())
        {
            DataRecord item = new DataRecord();
            // The type comes from the caller, not the row, so every record of a result carries the
            // requested type.
            item.setType(type);
            item.setDay(c.getString(1));
            item.setTime(c.getString(2));
            item.setValue(c.getString(3));
            item.setExtra(c.getString(4));
            item.setUserName(c.getString(5));
            list.add(item);
        }
        c.close();
        return list;
    }

    /**
     * The day's latest record, or an empty one (value "") when there is none.
     */
    public DataRecord getTijianItemByDay(String day, String type)
    {
        // time is compared as text, so the latest record has the greatest time string; among equal
        // times the later-inserted row wins through _id.
        ArrayList<DataRecord> list = query(type, "type = ? AND day = ?", new String[] { type, day },
                "time DESC, _id DESC", "1");
        if (!list.isEmpty())
        {
            return list.get(0);
        }
        DataRecord item = new DataRecord();
        item.setType(type);
        item.setDay(day);
        return item;
    }

    /** All records of the type, oldest first. */
    public ArrayList<DataRecord> getTijianItemAll(String type)
    {
        return query(type, "type = ?", new String[] { type }, "time ASC, _id ASC", null);
    }

    /** The records of one day (yyyy-MM-dd), oldest first. */
    public ArrayList<DataRecord> getTijianItemAllByDate(String type, String day)
    {
        return query(type, "type = ? AND day = ?", new String[] { type, day }, "time ASC, _id ASC", null);
    }

    /** The records from the day (yyyy-MM-dd) on, newest first. */
    public ArrayList<DataRecord> getTijianItemAllFromDate(String type, String day)
    {
        // day >= ? compares text, which orders correctly only for zero-padded yyyy-MM-dd strings.
        return query(type, "type = ? AND day >= ?", new String[] { type, day }, "time DESC, _id DESC", null);
    }

    /** The records from the day (yyyy-MM-dd) on, oldest first. */
    public ArrayList<DataRecord> getTijianItemAllFromDateASC(String type, String day)
    {
        return query(type, "type = ? AND day >= ?", new String[] { type, day }, "time ASC, _id ASC", null);
    }

    private ContentValues values(DataRecord item, String type)
    {
        ContentValues cv = new ContentValues();
        // The type argument is written, not item.getType(), and null fields are stored as NULL.
        cv.put("type", type);
        cv.put("day", item.getDay());
        cv.put("time", item.getTime());
        cv.put("value", item.getValue());
        cv.put("extra", item.getExtra());
        cv.put("username", item.getUserName());
        return cv;
    }

    public void insertTijianItem(DataRecord item, String type)
    {
        // The local row is written before the upload is queued, so it is stored even if sending
        // fails.
        insertTijianItem_Local(item, type);
        insertTijianItem_OnlyServer(item, type);
    }

    public void insertTijianItem_Local(DataRecord item, String type)
    {
        item.setType(type);
        // insert returns -1 instead of throwing when the row breaks a NOT NULL rule, for example a
        // record with no day.
        db().insert(RECORD_TABLE, null, values(item, type));
    }

    /**
     * Uploads the record for its user; records of nobody logged in stay on the phone.
     */
    public void insertTijianItem_OnlyServer(DataRecord item, String type)
    {
        // TextUtils.isEmpty treats null and "" alike, so both skip the upload.
        if (TextUtils.isEmpty(item.getUserName()))
        {
            return;
        }
        new RequestScheduler(mContext).sendOperation(
                new OperationRequest(type, item, new OperationCallbackAdapter(this)));
    }

    /**
     * Replaces the record of the item's day (the step count of today is kept this way); adds it
     * when the day has none.
     */
    public void updateTijianItem_Local(DataRecord item, String type)
    {
        item.setType(type);
        // Every row of that type and day is overwritten with the item, so several records of one
        // day all become identical copies.
        int n = db().update(RECORD_TABLE, values(item, type), "type = ? AND day = ?",
                new String[] { type, item.getDay() });
        if (n == 0)
        {
            insertTijianItem_Local(item, type);
        }
    }

    /**
     * Stores a record that came back from the server, unless the same record is already here.
     */
    public void restoreItemToLocal(DataRecord item, String type)
    {
        if (TextUtils.isEmpty(item.getTime()))
        {
            // A missing time becomes the day followed by -00-00-00, so the duplicate check below
            // has a time to compare.
            item.setTime(item.getDay() + "-00-00-00");
        }
        // Duplicates are matched on type, time and value only; day, extra and username are not
        // compared.
        Cursor c = db().query(RECORD_TABLE, new String[] { "_id" }, "type = ? AND time = ? AND value = ?",
                new String[] { type, item.getTime(), item.getValue() }, null, null, null, "1");
        boolean known = c.moveToFirst();
        c.close();
        if (!known)
        {
            insertTijianItem_Local(item, type);
        }
    }

    /** Removes one stored record equal to the item. */
    public void removeTijianItem(DataRecord item, String type)
    {
        // The subquery picks at most one matching _id, so of several equal rows only one is
        // deleted; extra and username are not compared.
        db().execSQL("DELETE FROM " + RECORD_TABLE + " WHERE _id IN (SELECT _id FROM " + RECORD_TABLE
                + " WHERE type = ? AND day = ? AND time = ? AND value = ? LIMIT 1)",
                new Object[] { type, item.getDay(), item.getTime(), item.getValue() });
    }
}
