/*
 * Callback that receives the DownloadManager whose downloads changed.
 */
package com.garlefen.common.download;

public interface DownloadObserver {
	public void onDownloadChanged(DownloadManager downloadMgr);
}
