/*
 * Converts a PlaylistTrack to and from the track_* columns of a download row, one column per
 * field. Both methods use the same column names, so a row written from toContentValues reads back
 * through fromCursor. Neither method touches the album or download-state columns.
 */
package com.lordevex.childrenlisten.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.lordevex.childrenlisten.model.PlaylistTrack;

/**
 * The track columns of a download row.
 */
public class TrackBuilder {

	/**
	 * The keys are column names, so each one must match a column of the table being written, or
	 * the write fails.
	 */
	public ContentValues toContentValues(PlaylistTrack track) {
		ContentValues values = new ContentValues();
		values.put("track_id", track.getId());
		values.put("track_name", track.getName());
		values.put("track_url", track.getUrl());
		values.put("track_stream", track.getStream());
		values.put("track_rating", track.getRating());
		values.put("track_number", track.getTrackNumber());
		values.put("track_file_path", track.getFilePath());
		values.put("track_lyric_url", track.getLyricUrl());
		values.put("track_bitrate", track.getBitrate());
		values.put("track_sort_order", track.getSortOrder());
		values.put("track_duration", track.getDuration());
		values.put("track_comment_count", track.getCommentCount());
		values.put("track_position", track.getPosition());
		return values;
	}

	/**
	 * Each column is looked up by name, so the order of columns in the table does not matter. The
	 * cursor must already be on the row to read.
	 */
	public PlaylistTrack fromCursor(Cursor cursor) {
		PlaylistTrack track = new PlaylistTrack();
		track.setId(cursor.getInt(cursor.getColumnIndex("track_id")));
		track.setName(cursor.getString(cursor.getColumnIndex("track_name")));
		track.setUrl(cursor.getString(cursor.getColumnIndex("track_url")));
		track.setStream(cursor.getString(cursor.getColumnIndex("track_stream")));
		// Rating is the only floating-point field, matching the REAL type that the downloads table
		// declares for it.
		track.setRating(cursor.getDouble(cursor.getColumnIndex("track_rating")));
		track.setTrackNumber(cursor.getInt(cursor.getColumnIndex("track_number")));
		track.setFilePath(cursor.getString(cursor.getColumnIndex("track_file_path")));
		track.setLyricUrl(cursor.getString(cursor.getColumnIndex("track_lyric_url")));
		track.setBitrate(cursor.getInt(cursor.getColumnIndex("track_bitrate")));
		track.setSortOrder(cursor.getInt(cursor.getColumnIndex("track_sort_order")));
		track.setDuration(cursor.getInt(cursor.getColumnIndex("track_duration")));
		track.setCommentCount(cursor.getInt(cursor.getColumnIndex("track_comment_count")));
		track.setPosition(cursor.getInt(cursor.getColumnIndex("track_position")));
		return track;
	}
}
