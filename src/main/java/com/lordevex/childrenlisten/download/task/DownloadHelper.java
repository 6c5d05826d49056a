/*
 * Keeps downloads in three places: an in-memory list loaded from the downloads table at
 * construction, a queue of those added in this process and not yet completed, and the table
 * itself, changed row by row by track_id. New entries go to DownloadService, which calls
 * queueDownload. A task's end and cancel come back as downloadCompleted and removeDownload. Each
 * change is followed by a call to every registered observer. Lookups match by track id, so two
 * entries for the same track count as one download.
 */
package com.lordevex.childrenlisten.download.task;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.download.DownloadManager;
import com.garlefen.common.download.DownloadObserver;
import com.garlefen.common.download.DownloadProvider;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.data.db.DownloadTaskBuilder;
import com.lordevex.childrenlisten.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * The app's download manager: keeps every download as a row of table "downloads" (through
 * DownloadTaskBuilder), hands each new entry to DownloadService and tells the observers of every
 * change.
 */
public class DownloadHelper implements DownloadManager, DownloadProvider {

	private SQLiteDatabase db;
	private DownloadTaskBuilder builder = new DownloadTaskBuilder();
	/**
	 * Raw lists that hold DownloadParams or observers; every read casts.
	 */
	private ArrayList downloads = new ArrayList();
	/**
	 * Holds only downloads queued in this process; rows restored at construction are never added
	 * here.
	 */
	private Queue queue = new LinkedList();
	private ArrayList observers = new ArrayList();

	public DownloadHelper(Context context) {
		db = context.openOrCreateDatabase("downloads.db", Context.MODE_PRIVATE, null);
		// track_id is the primary key, so the table holds at most one row per track.
		db.execSQL("CREATE TABLE IF NOT EXISTS downloads (track_id INTEGER PRIMARY KEY, track_name TEXT,"
				+ " track_url TEXT, track_stream TEXT, track_rating REAL, track_number INTEGER,"
				+ " track_file_path TEXT, track_lyric_url TEXT, track_bitrate INTEGER, track_sort_order INTEGER,"
				+ " track_duration INTEGER, track_comment_count INTEGER, track_position INTEGER, album_name TEXT, album_artist_name TEXT,"
				+ " downloaded INTEGER)");
		// Every stored row becomes a DownloadParams at startup, in the order the query returns
		// them.
		Cursor cursor = db.query("downloads", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			downloads.add(builder.build(cursor));
		}
		cursor.close();
	}

	public static void addTask(PlaylistEntry entry) {
		ListenApp.getInstance().getDownloadManager().download(entry);
	}

	private DownloadParams find(PlaylistEntry entry) {
		for (Object o : downloads) {
			DownloadParams params = (DownloadParams) o;
			// Compared by track id rather than by object, so a different PlaylistEntry for the
			// same track still matches.
			if (params.getEntry().getTrack().getId() == entry.getTrack().getId()) {
				return params;
			}
		}
		return null;
	}

	/**
	 * The path is the download folder, then the params' folder, then the track id plus suffix. For
	 * example, folder X, track 7 and ".mp3" give "<download path>/X/7.mp3".
	 */
	private File file(DownloadParams params) {
		return new File(DownloadStore.getFolderPath(params.getEntry(), params.getFolder()),
				DownloadStore.getFileName(params.getEntry(), params.getNameSuffix()));
	}

	private String[] idArgs(DownloadParams params) {
		return new String[] { String.valueOf(params.getEntry().getTrack().getId()) };
	}

	@Override
	public DownloadProvider getProvider() {
		return this;
	}

	// a copy: the download page pads the list it gets
	@Override
	public ArrayList getAllDownloads() {
		return new ArrayList(downloads);
	}

	@Override
	public ArrayList getCompletedDownloads() {
		ArrayList completed = new ArrayList();
		for (Object o : downloads) {
			// Only a progress of exactly 100 counts as complete.
			if (((DownloadParams) o).getProgress() == 100) {
				completed.add(o);
			}
		}
		return completed;
	}

	@Override
	public Queue getQueuedDownloads() {
		// The live queue itself is returned, so callers see later changes and can alter it.
		return queue;
	}

	@Override
	public void deleteDownload(Object download) {
		removeDownload(download);
	}

	@Override
	public void download(Object download) {
		// DownloadService queues and runs it, and reports the result to the server
		ListenApp.getInstance().startService(new Intent(ListenApp.getInstance(), DownloadService.class).putExtra("entry", (PlaylistEntry) download));
	}

	@Override
	public String getFilePath(Object download) {
		DownloadParams params = find((PlaylistEntry) download);
		// An unknown track and an unfinished one both give null, which fileAvailable turns into
		// false.
		if (params == null || params.getProgress() != 100) {
			return null;
		}
		return file(params).getPath();
	}

	@Override
	public void registerDownloadObserver(DownloadObserver obs) {
		observers.add(obs);
	}

	@Override
	public void deregisterDownloadObserver(DownloadObserver obs) {
		observers.remove(obs);
	}

	@Override
	public void notifyObservers() {
		// Iterates over a copy, so an observer may register or deregister inside its callback
		// without breaking the loop.
		for (Object o : new ArrayList(observers)) {
			((DownloadObserver) o).onDownloadChanged(this);
		}
	}

	@Override
	public boolean fileAvailable(Object download) {
		return getFilePath(((DownloadParams) download).getEntry()) != null;
	}

	@Override
	public boolean queueDownload(Object download) {
		DownloadParams params = (DownloadParams) download;
		// A duplicate track is turned away before any state changes. The false return stops
		// DownloadService from starting a second task.
		if (find(params.getEntry()) != null) {
			return false;
		}
		downloads.add(params);
		queue.add(params);
		db.insert("downloads", null, builder.deconstruct(params));
		notifyObservers();
		return true;
	}

	@Override
	public void downloadCompleted(Object download) {
		DownloadParams params = (DownloadParams) download;
		queue.remove(params);
		// The download stays in the list, and its row is rewritten with the params' current state.
		db.update("downloads", builder.deconstruct(params), "track_id=?", idArgs(params));
		notifyObservers();
	}

	@Override
	public void removeDownload(Object download) {
		DownloadParams params = (DownloadParams) download;
		// a download still running stops, and its task reports the cancel
		if (params.task != null) {
			params.task.cancel(false);
		}
		// The file is deleted whether or not the download finished; if it does not exist, delete
		// just returns false.
		file(params).delete();
		downloads.remove(params);
		queue.remove(params);
		db.delete("downloads", "track_id=?", idArgs(params));
		notifyObservers();
	}
}
