/*
 * Keeps a single SQLite table of cached rows, each tagged with a type string that every read and
 * delete filters on. Callers insert rows one at a time with addfav, read back one column at a time
 * with getData, and drop rows by type or by des plus type. All of these use one helper instance's
 * database and are synchronized on it.
 */
package com.news.aryantv.co;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline cache: rows of (id, title, des, image, date) grouped by type, such as
 * "programme"+feed URL, "images" or "Tv_schedule"+week day.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "aryantv_cache";
	private static final String TABLE = "cache";
	/** Columns that getData numbers 1 to 5. */
	private static final String[] COLUMNS = {"id", "title", "des", "image", "date"};

	public DatabaseHandler(Context context) {
		// Schema version 1; raising it runs onUpgrade, which drops every cached row.
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The row column autoincrements, so ordering by it gives insertion order; id has no
		// uniqueness constraint.
		db.execSQL("CREATE TABLE " + TABLE + " (row INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, title TEXT, des TEXT, image TEXT, date TEXT, type TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	public synchronized void addfav(int id, String title, String des, String image, String date, String type) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("title", title);
		values.put("des", des);
		values.put("image", image);
		values.put("date", date);
		values.put("type", type);
		// There is no duplicate check: adding the same values twice stores two rows, and getData
		// returns both.
		getWritableDatabase().insert(TABLE, null, values);
	}

	/** Column col (1 id, 2 title, 3 des, 4 image, 5 date) of the rows of this type, in insertion order. */
	public synchronized List<String> getData(int col, String type) {
		List<String> data = new ArrayList<String>();
		// col picks COLUMNS[col - 1], so it must be 1 to 5; 0 or 6 throws
		// ArrayIndexOutOfBoundsException. An unknown type yields an empty list.
		Cursor cursor = getWritableDatabase().query(TABLE, new String[] {COLUMNS[col - 1]}, "type=?",
				new String[] {type}, null, null, "row");
		while (cursor.moveToNext()) {
			data.add(cursor.getString(0));
		}
		cursor.close();
		return data;
	}

	public synchronized void clearall(String type) {
		getWritableDatabase().delete(TABLE, "type=?", new String[] {type});
	}

	public synchronized void delete(String des, String type) {
		// Removes every row whose des and type both match exactly, duplicates included.
		getWritableDatabase().delete(TABLE, "des=? AND type=?", new String[] {des, type});
	}
}
