/*
 * Declares the front end for downloads. It exposes its provider and the job lists, starts and
 * deletes downloads, resolves file paths, and notifies registered observers of changes.
 */
package com.garlefen.common.download;

import java.util.ArrayList;
import java.util.Queue;

public interface DownloadManager {
    DownloadProvider getProvider();
    ArrayList getAllDownloads();
    ArrayList getCompletedDownloads();
    Queue getQueuedDownloads();
	void deleteDownload(Object download);
	void download(Object download);
	String getFilePath(Object download);
	void registerDownloadObserver(DownloadObserver obs);
	void deregisterDownloadObserver(DownloadObserver obs);
    void notifyObservers();
}
