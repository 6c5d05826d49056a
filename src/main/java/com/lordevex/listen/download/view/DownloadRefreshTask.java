package com.lordevex.listen.download.view;

/**
 * Reloads the list of all downloads on the owning page.
 */
class DownloadRefreshTask implements Runnable {

	final DownloadPage owner;

	DownloadRefreshTask(DownloadPage page) {
		owner = page;

	}

	/**
	 * Always reloads type 0, all downloads.
	 */
	@Override
	public void run() {
		owner.reloadList(0);
	}

}
