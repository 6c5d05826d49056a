/*
 * Declares the download lists and queue, along with enqueueing, completion, removal and file
 * checks for a single download.
 */
package com.garlefen.common.download;

import java.util.ArrayList;
import java.util.Queue;

public interface DownloadProvider {
	ArrayList getCompletedDownloads();
    ArrayList getAllDownloads();
    Queue getQueuedDownloads();
	boolean fileAvailable(Object download);
	boolean queueDownload(Object download);
	void downloadCompleted(Object download);
	void removeDownload(Object download);
}
