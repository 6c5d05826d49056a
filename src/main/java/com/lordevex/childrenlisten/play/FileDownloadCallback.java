/*
 * Receives the result of an AQuery file download started by PlayerEngineImpl.startBuffering,
 * passes it to the base AjaxCallback and then logs where the file was written.
 */
package com.lordevex.childrenlisten.play;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.util.debug.ApiDebug;

import java.io.File;

class FileDownloadCallback extends AjaxCallback {
	final PlayerEngineImpl player;
	FileDownloadCallback(PlayerEngineImpl player) {
		this.player = player;
	}
	
	public void onFileDownloaded(String url, File file, AjaxStatus status) {
		super.callback(url, file, status);
		ApiDebug.Log(getClass(),
				"ajaxFile file download -->" + file.getPath());
	}

	/**
	 * Forwards the untyped result to onFileDownloaded as a File.
	 */
	@Override
	public void callback(String url, Object file, AjaxStatus status) {
		onFileDownloaded(url, (File) file, status);
	}
}
