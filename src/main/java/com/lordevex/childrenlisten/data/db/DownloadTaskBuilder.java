package com.lordevex.childrenlisten.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.garlefen.common.audio.entry.Album;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.db.DatabaseBuilder;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;
import com.lordevex.childrenlisten.download.task.DownloadManager2;
import com.lordevex.childrenlisten.download.task.DownloadParams;

/**
 * Maps a DownloadParams to one database row and back. Track and album columns share one
 * ContentValues, plus a downloaded flag.
 */
public class DownloadTaskBuilder extends DatabaseBuilder
{
  public ContentValues toContentValues(DownloadParams paramDownloadParams)
  {
    ContentValues localContentValues = new ContentValues();
    // Album values are put second, so if both builders emit the same column name the album value
    // wins.
    localContentValues.putAll(new TrackBuilder().toContentValues((PlaylistTrack)paramDownloadParams.getEntry().getTrack()));
    localContentValues.putAll(new AlbumBuilder().toContentValues(paramDownloadParams.getEntry().getAlbum()));
    // a task counts as downloaded once its progress reached 100
    localContentValues.put("downloaded", Integer.valueOf(paramDownloadParams.getProgress() == 100 ? 1 : 0));
    return localContentValues;
  }

  public DownloadParams toDownloadTask(Cursor paramCursor)
  {
    PlaylistTrack localTrack = new TrackBuilder().fromCursor(paramCursor);
    Album localAlbum = new AlbumBuilder().fromCursor(paramCursor);
    PlaylistEntry localPlaylistEntry = new PlaylistEntry();
    localPlaylistEntry.setAlbum(localAlbum);
    localPlaylistEntry.setTrack(localTrack);
    // Every restored task uses the DownloadManager2 singleton, the app's product name and an
    // initial 0.
    DownloadParams localDownloadParams = new DownloadParams(localPlaylistEntry, DownloadManager2.getInstance(), 0, ListenApp.getInstance().getProductName());
    // Only the 0/1 flag is stored, so a restored task is at either 100 or 0. Any partial progress
    // such as 40 comes back as 0.
    if (paramCursor.getInt(paramCursor.getColumnIndex("downloaded")) == 1)
      localDownloadParams.setProgress(100);
    return localDownloadParams;
  }

  @Override
  public Object build(Cursor paramCursor)
  {
    return toDownloadTask(paramCursor);
  }

  @Override
  public ContentValues deconstruct(Object paramObject)
  {
    return toContentValues((DownloadParams)paramObject);
  }
}
