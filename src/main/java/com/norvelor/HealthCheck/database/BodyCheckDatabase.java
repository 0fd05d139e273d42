/*
 * Holds one process-wide SQLite helper for the body check database file, created on first request
 * and dropped on close.
 */
package com.norvelor.HealthCheck.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BodyCheckDatabase extends BaseDatabaseHelper
{
    public final static String DB_NAME = "BloodAssistant.BodyCheck.db";

    private static BodyCheckDatabase instance;

    /**
     * Constructor, creating or opening a new database
     */
    protected BodyCheckDatabase(Context ct, String dbName, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(ct, dbName, factory, version);
    }

    /**
     * Every call goes through the synchronized initialize, so concurrent first calls still create
     * only one helper.
     */
    public static final BodyCheckDatabase getInstance(Context context)
    {
        initialize(context);
        return instance;
    }

    private synchronized static void initialize(Context context)
    {
        if (instance == null)
        {
            // Uses DbVersions.DB_CHECKUPS_VERSION (1); the parent constructor opens the writable
            // database right away.
            instance = new BodyCheckDatabase(context, DB_NAME, null, DbVersions.DB_CHECKUPS_VERSION);
        }
    }

    @Override
    public synchronized void close() {
        // Closes the database and clears the singleton, so the next getInstance builds a fresh
        // helper; when no instance exists the call does nothing.
        if (instance != null) {
            super.close();
            instance = null;
        }
    }

}
