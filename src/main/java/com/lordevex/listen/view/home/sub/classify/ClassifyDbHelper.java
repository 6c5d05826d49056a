/*
 * Keeps a one-table SQLite database of integer positions. savePosition() inserts a row and
 * hasPosition() reports whether any row holds a given position. Each method opens the database and
 * closes it before returning. An upgrade drops and recreates the table, discarding saved
 * positions.
 */
package com.lordevex.listen.view.home.sub.classify;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ClassifyDbHelper extends SQLiteOpenHelper {

	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "Ding";
	public static final String TABLE_NAME = "isbook";

	public ClassifyDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		StringBuffer sql = new StringBuffer();
		// Builds "create table isbook(_id integer primary key autoincrement, position int);".
		// Position has no unique constraint, so saving the same value twice stores two rows.
		sql.append("create table ").append(TABLE_NAME).append("(_id integer primary key autoincrement,").append(" position int);");
		db.execSQL(sql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	public void savePosition(int position) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("position", position);
		db.insert(TABLE_NAME, null, values);
		db.close();
	}

	public boolean hasPosition(int position) {

		SQLiteDatabase db = getReadableDatabase();
		// The position is bound as text; since the column has integer affinity, SQLite converts it
		// before comparing.
		Cursor cursor = db.rawQuery("SELECT * FROM isbook WHERE position = ?", new String[] { position + "" });
		if (cursor.getCount() > 0) {

			// Every matching row has a position equal to the argument, so after the loop real
			// holds the last row's value and the check below holds whenever a row was found; for
			// example, hasPosition(3) with two saved 3s returns true.
			int real = 0;
			if (cursor.moveToFirst()) {
				do {
					real = cursor.getInt(cursor.getColumnIndex("position"));
					Log.i("id", real + ">>>>>" + real);

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			if (real == position) {
				return true;

			}
			return false;

		}
		cursor.close();
		db.close();
		return false;
	}

}
