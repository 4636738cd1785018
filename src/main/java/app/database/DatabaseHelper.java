/*
 * Creates and upgrades the SQLite database holding the book history and book shelf tables, and
 * hands out one shared helper through getInstance. Both tables have identical columns with an
 * autoincrement BookId primary key. onUpgrade drops both tables and rebuilds them through
 * onCreate, so their data is lost on any version change.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.config.AppConstants;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Set lazily by the first getInstance call; the Context passed then is kept, and later
	 * contexts are ignored.
	 */
	private static DatabaseHelper instance = null;

	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context, AppConstants.DB_NAME, null,
					AppConstants.DB_VERSION);
		}
		return instance;
	}

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * SQLiteOpenHelper calls this when the database file is first created; onUpgrade also reuses
	 * it after dropping the tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建小说历史表
		db.execSQL("create table if not exists " + AppConstants.TABLE_BOOK_HISTORY
				+ "(BookId integer primary key autoincrement not null,Name varchar(255),Writer varchar(255),BlongClass varchar(255),"
				+ "SecondBlongClass varchar(255),FengMianIndex varchar(255),"
				+ "ContentIndex varchar(255),BookLength INTEGER,UpdateTime varchar(255),"
				+ "Desc varchar(1000),BookImg BLOB)");
		// 创建本地书架表
		db.execSQL("create table if not exists " + AppConstants.TABLE_BOOK_SHELF
				+ "(BookId integer primary key autoincrement not null,Name varchar(255),Writer varchar(255),BlongClass varchar(255),"
				+ "SecondBlongClass varchar(255),FengMianIndex varchar(255),"
				+ "ContentIndex varchar(255),BookLength INTEGER,UpdateTime varchar(255),"
				+ "Desc varchar(1000),BookImg BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 删除小说历史表
		db.execSQL("DROP TABLE IF EXISTS " + AppConstants.TABLE_BOOK_HISTORY);
		// 删除本地书架表
		db.execSQL("DROP TABLE IF EXISTS " + AppConstants.TABLE_BOOK_SHELF);
		onCreate(db);
	}

}
