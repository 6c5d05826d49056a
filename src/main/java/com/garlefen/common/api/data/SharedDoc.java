/*
 * Wraps one SharedPreferences file with string reads and writes, typed reads and removal. Each
 * write commits synchronously and returns whether it was stored.
 */
package com.garlefen.common.api.data;

import android.content.SharedPreferences;

/**
 * A key/value document over one SharedPreferences file. Typed reads of a missing key give false
 * or -1.
 */
public class SharedDoc {

	private SharedPreferences doc;

	public SharedDoc(SharedPreferences doc) {
		this.doc = doc;
	}

	public String getDataValue(String key) {
		return doc.getString(key, null);
	}

	/**
	 * Any type other than BOOLEAN, INT or LONG reads a float, so a missing key in that branch
	 * gives -1.0.
	 */
	public Object getDataValue(String key, SharedType type) {
		switch (type) {
		case BOOLEAN:
			return doc.getBoolean(key, false);
		case INT:
			return doc.getInt(key, -1);
		case LONG:
			return doc.getLong(key, -1);
		default:
			return doc.getFloat(key, -1);
		}
	}

	public boolean insertOrUpdateDoc(String key, String value) {
		return doc.edit().putString(key, value).commit();
	}

	public boolean insertOrUpdateDoc(String key, boolean value) {
		return doc.edit().putBoolean(key, value).commit();
	}

	public boolean insertOrUpdateDoc(String key, int value) {
		return doc.edit().putInt(key, value).commit();
	}

	/**
	 * Removes every given key in a single commit; an empty argument list just commits an unchanged
	 * editor.
	 */
	public boolean removeDoc(String... keys) {
		SharedPreferences.Editor editor = doc.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		return editor.commit();
	}

	public boolean clearDoc() {
		return doc.edit().clear().commit();
	}
}
