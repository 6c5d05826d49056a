/*
 * Maps an Album's name and artist to and from the album_name and album_artist_name columns.
 * fromCursor reads only the current row, so the caller must move the cursor onto a row first.
 */
package com.lordevex.childrenlisten.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.garlefen.common.audio.entry.Album;

/**
 * The album columns of a download row.
 */
public class AlbumBuilder {

	public ContentValues toContentValues(Album album) {
		ContentValues values = new ContentValues();
		values.put("album_name", album.getName());
		values.put("album_artist_name", album.getArtistName());
		return values;
	}

	public Album fromCursor(Cursor cursor) {
		Album album = new Album();
		album.setName(cursor.getString(cursor.getColumnIndex("album_name")));
		album.setArtistName(cursor.getString(cursor.getColumnIndex("album_artist_name")));
		return album;
	}
}
