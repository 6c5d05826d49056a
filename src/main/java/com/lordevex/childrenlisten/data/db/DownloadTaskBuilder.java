/*
 * Converts download tasks to and from database rows. A row merges the track's and the album's
 * column values with a downloaded flag. Reading a row rebuilds the entry, wraps it in
 * DownloadParams with the DownloadStore singleton and the product name, and restores progress as
 * 100 or 0. Only full completion survives a round trip: progress 57 is stored as downloaded 0 and
 * comes back as 0.
 */
package com.lordevex.childrenlisten.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.garlefen.common.audio.entry.Album;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.db.DatabaseBuilder;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;
import com.lordevex.childrenlisten.download.task.DownloadStore;
import com.lordevex.childrenlisten.download.task.DownloadParams;

public class DownloadTaskBuilder extends DatabaseBuilder
{
  public ContentValues toContentValues(DownloadParams params)
  {
    ContentValues values = new ContentValues();
    values.putAll(new TrackBuilder().toContentValues((PlaylistTrack)params.getEntry().getTrack()));
    // Album values are added after the track's, so for any shared column name the album value
    // wins.
    values.putAll(new AlbumBuilder().toContentValues(params.getEntry().getAlbum()));
    // a task counts as downloaded once its progress reached 100
    values.put("downloaded", Integer.valueOf(params.getProgress() == 100 ? 1 : 0));
    return values;
  }

  public DownloadParams toDownloadTask(Cursor cursor)
  {
    // The track and the album are both read from the same cursor row that toContentValues wrote.
    PlaylistTrack track = new TrackBuilder().fromCursor(cursor);
    Album album = new AlbumBuilder().fromCursor(cursor);
    PlaylistEntry entry = new PlaylistEntry();
    entry.setAlbum(album);
    entry.setTrack(track);
    // Every restored task uses the DownloadStore singleton, the app's product name and an
    // initial 0.
    DownloadParams params = new DownloadParams(entry, DownloadStore.getInstance(), 0, ListenApp.getInstance().getProductName());
    // Only a stored 1 restores progress 100. Any other value keeps the initial 0.
    if (cursor.getInt(cursor.getColumnIndex("downloaded")) == 1)
      params.setProgress(100);
    return params;
  }

  /**
   * These are the DatabaseBuilder hooks, and each one only casts and delegates.
   */
  @Override
  public Object build(Cursor cursor)
  {
    return toDownloadTask(cursor);
  }

  @Override
  public ContentValues deconstruct(Object object)
  {
    return toContentValues((DownloadParams)object);
  }
}
