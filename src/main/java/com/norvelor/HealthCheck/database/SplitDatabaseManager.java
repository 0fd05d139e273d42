/*
 * Manages a SQLite database shipped as raw resource pieces, plus a key/value status table that
 * records whether the pieces were joined and at which version. initDatabaseNew drives the flow. It
 * ensures and seeds the status table. When the joined flag is not 1 or the stored version is below
 * DbVersions.DB_VERSION, it closes the database, concatenates the pieces into the database file,
 * reopens it and marks the table joined and current. Subclasses supply the helper, the file name
 * and the ordered resource ids, and every query opens the database lazily through getDb.
 */
package com.norvelor.HealthCheck.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Update db file operation to min supported version.
 *
 */
public abstract class SplitDatabaseManager
{
    private Context              mContext;

    private BaseDatabaseHelper 		 adapter;
    private SQLiteDatabase           db;

    /**
     * Set by joinDatabaseSplitFiles when copying fails; initDatabaseNew stops when it sees it.
     */
    private boolean                  mJoinFailed = false;

    /**
     * Becomes true when getDb first obtains a database and false again after close.
     */
    public boolean IS_OPEN = false;

    public static final String KEY_DB_VERSION  = "db_version";

    public static final String KEY_DB_JOINED   = "db_joined";

    public static final String STATUS_TABLE    = "cchong_status";

    public static final String FIELD_ID        = "_id";
    public static final String FIELD_NAME      = "name";
    public static final String FIELD_VALUE     = "value";
    public static final String FIELD_KEY       = "key";
    public static final String FIELD_ORDER     = "name_order";

    protected SplitDatabaseManager(Context ct)
    {
        mContext = ct;
    }

    private String getAppUpdateDate()
    {
        return getCurrentDateTime();
    }

    /**
     * Formats the current time in GMT as yyyy-MM-dd HH:mm:ss, swaps the space for T and appends
     * +0000; both status date rows use this value.
     */
    private String getCurrentDateTime()
    {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return (format.format(date)).replace(" ", "T") + "+0000";
    }

    /**
     * Caches the handle on first use; if init has not run yet, it also asks the subclass for the
     * helper here.
     */
    private SQLiteDatabase getDb()
    {
        if (db == null)
        {
            if (adapter == null)
            {
                adapter = getAdapter(mContext);
            }
            db = adapter.getDatabase();
            IS_OPEN = true;
        }
        return db;
    }

    protected abstract BaseDatabaseHelper getAdapter(Context context);

    /**
     * Returns only the cached handle, which stays null until a query has gone through getDb, and
     * becomes null again after close.
     */
    protected SQLiteDatabase getDatabase()
    {
        return db;
    }

    private String getInitialAppUseDateTime()
    {
        return getCurrentDateTime();
    }

    protected abstract String getDbName();

    /**
     * Raw resource ids, in the order they must be concatenated.
     */
    protected abstract int[] getSplittedDbFiles();

    /**
     * Seeds the five status rows only when the table is empty, so later runs keep the values
     * already stored.
     */
    private void initCChongStatusTable()
    {
        StringBuilder sbSQL = new StringBuilder();
        sbSQL.append("SELECT COUNT(").append(FIELD_ID).append(") as count_x FROM ").append(STATUS_TABLE);
        Cursor same = getDb().rawQuery(sbSQL.toString(), null);
        if (same.moveToFirst())
        {
            if (same.getInt(same.getColumnIndex("count_x")) < 1)
            {
                // Both flags start at "0", so on a fresh table databaseJoined and
                // databaseVersionsMatch return false and a join follows.
                insertRow(1, "cchong_version", "0");
                insertRow(2, "initial_use_date", getInitialAppUseDateTime());
                insertRow(3, "recent_update_date", getAppUpdateDate());
                insertRow(4, KEY_DB_JOINED, "0");
                insertRow(5, KEY_DB_VERSION, "0");
            }
        }
        same.close();
    }

    /**
     * Insert errors, such as a duplicate _id, are printed and then ignored, so seeding never
     * throws SQLException.
     */
    private void insertRow(int id, String key, String value)
    {
        ContentValues cv = new ContentValues();
        cv.put(FIELD_ID, id);
        cv.put(FIELD_KEY, key);
        cv.put(FIELD_VALUE, value);
        try
        {
            getDb().insertOrThrow(STATUS_TABLE, null, cv);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Releases the helper first, then the cached handle, so the next getDb reopens through a fresh
     * getAdapter call.
     */
    public void close()
    {
        if (adapter != null)
        {
            adapter.close();
            adapter = null;
        }

        if (db != null)
        {
            db.close();
            db = null;
        }
        IS_OPEN = false;
    }

    /**
     * CREATE TABLE IF NOT EXISTS leaves an existing table and its rows untouched on repeat calls.
     * SQL errors are printed, and a NullPointerException is silently ignored.
     */
    public void createCChongStatusTable()
    {
        try
        {
            StringBuilder sbStatusSQL = new StringBuilder();
            sbStatusSQL.append("CREATE TABLE IF NOT EXISTS ").append(STATUS_TABLE).append(" (").append(FIELD_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT , ").append(FIELD_KEY).append(" TEXT NOT NULL, ").append(FIELD_VALUE)
                    .append(" TEXT NOT NULL").append(");");
            getDb().execSQL(sbStatusSQL.toString());
        } catch (SQLException e)
        {
            e.printStackTrace();
        } catch (NullPointerException ex) {
        }

    }

    /**
     * Reads the db_joined row and returns true only when its value is exactly 1; a missing row
     * gives false.
     */
    public boolean databaseJoined()
    {
        boolean ret = false;
        StringBuilder sbSQL = new StringBuilder();
        sbSQL.append("SELECT ").append(FIELD_VALUE).append(" FROM ").append(STATUS_TABLE).append(" WHERE ").append(FIELD_KEY).append("= '")
                .append(KEY_DB_JOINED).append("'");
        Cursor joined = getDb().rawQuery(sbSQL.toString(), null);
        if (joined.moveToFirst())
        {
            ret = joined.getInt(joined.getColumnIndex("value")) == 1;
        }
        joined.close();
        return ret;
    }

    protected boolean databaseVersionsMatch()
    {
        boolean ret = false;
        StringBuilder sbSQL = new StringBuilder();
        sbSQL.append("SELECT ").append(FIELD_VALUE).append(" FROM ").append(STATUS_TABLE).append(" WHERE ").append(FIELD_KEY).append("= '")
                .append(KEY_DB_VERSION).append("'");
        Cursor versions = getDb().rawQuery(sbSQL.toString(), null);
        if (versions.moveToFirst())
        {
            // With DB_VERSION 5, a stored 4 gives false, and a stored 5 or higher gives true.
            ret = versions.getInt(versions.getColumnIndex("value")) >= DbVersions.DB_VERSION;
        }
        versions.close();
        return ret;
    }

    /**
     * Only fetches the helper from the subclass; the database itself is still opened lazily by
     * getDb.
     */
    public void init()
    {
        adapter = getAdapter(mContext);
    }

    public void initDatabaseNew()
    {
        try
        {
            createCChongStatusTable();
            initCChongStatusTable();
            boolean joined = databaseJoined();
            // The || short-circuits, so the version row is read only when the joined flag is
            // already 1.
            if (!joined || !databaseVersionsMatch())
            {
                // Closes the database before the file under it is overwritten.
                close();
                joinDatabaseSplitFiles();
                if (mJoinFailed)
                {
                    // On failure the partial file has been deleted, and the status flags are not
                    // marked.
                    return;
                }
                // Reopens on the joined file, then creates and seeds the status table again in
                // case the copied file lacks it or its rows.
                init();
                createCChongStatusTable();
                initCChongStatusTable();
                StringBuilder sbSQL = new StringBuilder();
                sbSQL.append("UPDATE ").append(STATUS_TABLE).append(" SET ").append(FIELD_VALUE).append(" = 1 WHERE ").append(FIELD_KEY)
                        .append(" = '").append(KEY_DB_JOINED).append("';");
                getDb().execSQL(sbSQL.toString());

                sbSQL = new StringBuilder();
                sbSQL.append("UPDATE ").append(STATUS_TABLE).append(" SET ").append(FIELD_VALUE).append(" = ").append(DbVersions.DB_VERSION)
                        .append(" WHERE ").append(FIELD_KEY).append(" = '").append(KEY_DB_VERSION).append("';");
                // Stores DB_VERSION, so databaseVersionsMatch passes until that constant is
                // raised.
                getDb().execSQL(sbSQL.toString());
            }
        } catch (Exception e)
        {
        }
    }

    /**
     * Overwrites the database file with the resources from getSplittedDbFiles, copied in array
     * order through a 200 KB buffer.
     */
    public void joinDatabaseSplitFiles()
    {
        try
        {

            mJoinFailed = false;
            FileOutputStream output = new FileOutputStream(mContext.getDatabasePath(getDbName()));
            byte[] buffer = new byte[200 * 1024];
            int length;
            int[] files = getSplittedDbFiles();
            for (int i = 0; i < files.length; i++)
            {
                InputStream input = mContext.getResources().openRawResource(files[i]);
                // read returns -1 only at end of stream; a zero-length read loops again without
                // writing.
                while ((length = input.read(buffer)) >= 0)
                {
                    if (length > 0)
                    {
                        output.write(buffer, 0, length);
                    }
                }
                input.close();
            }
            output.flush();
            output.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any error marks the join as failed and deletes the partly written file.
            mJoinFailed = true;
            mContext.getDatabasePath(getDbName()).delete();
        }
    }

}
