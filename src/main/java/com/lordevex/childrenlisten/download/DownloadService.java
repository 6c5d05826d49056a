package com.lordevex.childrenlisten.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.download.DownloadProvider;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.task.DownloadParams;
import com.lordevex.childrenlisten.download.task.DownloadTask;

/**
 * The service ServiceDownloadListener reports to: it keeps the running task, tells the download
 * observers and sends the success/cancel reports (answers are not read).
 */
public class DownloadService extends Service implements IDataCallbackListener {

	DownloadProvider downloadEvents;
	// access token of the signed-in user, or null
	String sessionId;
	DownloadParams currentTask;

	@Override
	public void onCreate() {
		super.onCreate();
		downloadEvents = ListenApp.getInstance().getDownloadManager().getProvider();
	}

	// one story to download, in the extra "entry"
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DownloadParams params = new DownloadParams((PlaylistEntry) intent.getSerializableExtra("entry"),
				new ServiceDownloadListener(this), 0, ListenApp.getInstance().getProductName());
		if (downloadEvents.queueDownload(params)) {
			updateTask(params);
			new DownloadTask(params).execute();
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	void notifyProgress(DownloadParams params) {
		ListenApp.getInstance().getDownloadManager().notifyObservers();
	}

	void notifyEnded(DownloadParams params) {
		ListenApp.getInstance().getDownloadManager().notifyObservers();
	}

	void notifyCancelled(DownloadParams params) {
		downloadEvents.removeDownload(params);
	}

	void updateTask(DownloadParams params) {
		currentTask = params;
	}

	void requestUrl(String url) {
		new ApiDataFetch(this, url, this, String.class).sendNoCache(RequestHeaders.build(this), null);
	}

	@Override
	public void onSuccess(Object result, int id, AjaxStatus status) {
	}

	@Override
	public void onError(int code, String message) {
	}
}
