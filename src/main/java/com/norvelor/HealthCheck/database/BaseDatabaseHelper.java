package com.norvelor.HealthCheck.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper that opens a writable database on construction and keeps it.
 */
public class BaseDatabaseHelper extends SQLiteOpenHelper {
	private SQLiteDatabase db;
	/**
	 * Opens the writable database at once, so construction runs any create or upgrade and can
	 * throw.
	 */
	protected BaseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		db = getWritableDatabase();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.
	 * sqlite.SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{

	}


	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
	 * .SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Gets the database.
	 *
	 * @return the database
	 */
	public synchronized  SQLiteDatabase getDatabase()
	{
		return db;
	}

	/**
	 * 关闭数据库
	 */
	@Override
	public synchronized void close()
	{
		// After close, getDatabase returns null until a new helper is made.
		if(db!=null){
			db.close();
		}
		db = null;
	}

}
