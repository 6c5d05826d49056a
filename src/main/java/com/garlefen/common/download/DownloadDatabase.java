/*
 * Declares a store of download jobs, typed as plain Object, that can be added, queried, removed
 * and flagged.
 */
package com.garlefen.common.download;

import java.util.ArrayList;

public interface DownloadDatabase {
	boolean addToLiabrary(Object download);
	boolean fileAvailable(Object download);
	ArrayList getAllDownloadJobs();
	void remove(Object download);
	void setStatus(Object download, boolean status);
}
