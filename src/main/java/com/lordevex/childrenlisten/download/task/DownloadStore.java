/*
 * Builds download paths from the app's external files directory. As a task listener, it passes
 * events on to the app's download manager: start and progress only wake the observers, end marks
 * the download completed and cancel removes it. One shared instance serves all callers.
 */
package com.lordevex.childrenlisten.download.task;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.download.DownloadManager;
import com.garlefen.common.download.DownloadTaskListener;
import com.lordevex.childrenlisten.app.ListenApp;

/**
 * Where downloads are stored, and the listener of the restored downloads: it hands the task events on
 * to the app's download manager.
 */
public class DownloadStore implements DownloadTaskListener {

	private static DownloadStore instance = new DownloadStore();

	public static DownloadStore getInstance() {
		return instance;
	}

	public static String getDownloadPath() {
		return ListenApp.getInstance().getExternalFilesDir("download").getPath();
	}

	public static String getFolderPath(PlaylistEntry entry, String folder) {
		// The entry is not used, so every download that names the same folder lands in one
		// directory.
		return getDownloadPath() + "/" + folder;
	}

	public static String getFileName(PlaylistEntry entry, String suffix) {
		// For example, track 7 with ".mp3" gives "7.mp3".
		return entry.getTrack().getId() + suffix;
	}

	private DownloadManager manager() {
		return ListenApp.getInstance().getDownloadManager();
	}

	@Override
	public void downloadPrepare(Object download) {
	}

	@Override
	public void downloadStarted(Object download) {
		manager().notifyObservers();
	}

	@Override
	public void downloadProgress(Object download) {
		manager().notifyObservers();
	}

	@Override
	public void downloadEnded(Object download) {
		manager().getProvider().downloadCompleted(download);
	}

	@Override
	public void downloadCancel(Object download) {
		manager().getProvider().removeDownload(download);
	}
}
