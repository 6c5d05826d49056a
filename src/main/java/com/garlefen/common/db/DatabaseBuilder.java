/*
 * Converts between cursor rows and objects: build reads a row, deconstruct yields column values.
 */
package com.garlefen.common.db;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class DatabaseBuilder {
	public abstract Object build(Cursor cur);
	public abstract ContentValues deconstruct(Object obj);
}
