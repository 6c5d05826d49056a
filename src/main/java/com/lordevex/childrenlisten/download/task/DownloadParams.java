package com.lordevex.childrenlisten.download.task;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.download.DownloadTaskListener;

/**
 * One download: its entry, progress (0-100) and sizes. The on* and notify* calls of DownloadTask
 * are passed to the listener given at construction (none for the placeholder items).
 */
public class DownloadParams {

	private PlaylistEntry entry;
	private DownloadTaskListener listener;
	private int progress;
	private String folder;
	private int totalSize;
	private int downloadedSize;
	// the task that runs this download, once DownloadService has started it
	public DownloadTask task;

	public DownloadParams(PlaylistEntry entry, DownloadTaskListener listener, int progress, String folder) {
		this.entry = entry;
		this.listener = listener;
		this.progress = progress;
		this.folder = folder;
	}

	public PlaylistEntry getEntry() {
		return entry;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getFolder() {
		return folder;
	}

	public String getNameSuffix() {
		return ".mp3";
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public int getDownloadedSize() {
		return downloadedSize;
	}

	public void setDownloadedSize(int downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public void onStart() {
		listener.downloadStarted(this);
	}

	// told only when the percentage changes; totalSize is -1 when the server sent no length
	public void notifyProgress() {
		int last = progress;
		if (totalSize > 0) {
			progress = (int) (downloadedSize * 100L / totalSize);
		}
		if (progress != last) {
			listener.downloadProgress(this);
		}
	}

	public void onFinish() {
		progress = 100;
		listener.downloadEnded(this);
	}

	public void onCancel() {
		listener.downloadCancel(this);
	}
}
