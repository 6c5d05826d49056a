/*
 * Lifecycle callbacks for one download, from preparation to end or cancellation, each receiving
 * the download object.
 */
package com.garlefen.common.download;

public interface DownloadTaskListener {
	public void downloadPrepare(Object download);
	public void downloadStarted(Object download);
	public void downloadProgress(Object download);
	public void downloadEnded(Object download);
	public void downloadCancel(Object download);
}
