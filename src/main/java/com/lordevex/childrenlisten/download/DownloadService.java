/*
 * Runs one download per start request. onStartCommand builds a DownloadParams for the entry and
 * asks the provider to queue it. Only when the download is newly queued does it read the user's
 * token, record the current task and start a DownloadTask. Progress calls post an ongoing
 * notification keyed by track id and wake the download observers. End and cancel remove that
 * notification, and cancel also drops the download from the provider. requestUrl sends an uncached
 * request whose callbacks do nothing.
 */
package com.lordevex.childrenlisten.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.download.DownloadProvider;
import com.garlefen.common.notification.NotificationFactory;
import com.garlefen.common.notification.NotificationInfo;
import com.garlefen.common.notification.NotificationProgress;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.task.DownloadParams;
import com.lordevex.childrenlisten.download.task.DownloadTask;
import com.lordevex.listen.model.login.UserDao;

/**
 * The service ServiceDownloadListener reports to: it keeps the running task, shows its progress
 * in a notification, tells the download observers and sends the success/cancel reports (answers
 * are not read).
 */
public class DownloadService extends Service implements IDataCallbackListener {

	/**
	 * Taken from the app's download manager in onCreate. onStartCommand uses it to turn away
	 * duplicates.
	 */
	DownloadProvider downloadEvents;
	// access token of the signed-in user, or null
	String accessToken;
	/**
	 * Each accepted start overwrites this, so it holds only the most recent download when several
	 * run at once.
	 */
	DownloadParams currentTask;
	NotificationFactory notifications;

	@Override
	public void onCreate() {
		super.onCreate();
		downloadEvents = ListenApp.getInstance().getDownloadManager().getProvider();
		notifications = new NotificationFactory(this, 0);
	}

	// one story to download, in the extra "entry"
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Progress starts at 0, and the product name becomes the folder under the download path.
		DownloadParams params = new DownloadParams((PlaylistEntry) intent.getSerializableExtra("entry"),
				new ServiceDownloadListener(this), 0, ListenApp.getInstance().getProductName());
		// queueDownload returns false when the same track id is already known, so a repeated
		// request for a story starts nothing.
		if (downloadEvents.queueDownload(params)) {
			accessToken = new UserDao(this).getToken();
			updateTask(params);
			params.task = new DownloadTask(params);
			params.task.execute();
		}
		// Not sticky: if the process is killed, the system does not restart the service just to
		// redeliver a null intent.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// one notification a story, under its track id
	void notifyProgress(DownloadParams params) {
		NotificationInfo info = new NotificationInfo(params.getEntry().getTrack().getId());
		info.icon = android.R.drawable.stat_sys_download;
		info.title = params.getEntry().getTrack().getName();
		// For example, a progress of 42 gives the text "42%" and a bar at 42 of 100.
		info.context = params.getProgress() + "%";
		info.onGoing = true;
		info.progress = new NotificationProgress(100, false);
		info.progress.setProgress(params.getProgress());
		notifications.updateNotification(info);
		ListenApp.getInstance().getDownloadManager().notifyObservers();
	}

	void notifyEnded(DownloadParams params) {
		// Cancels under the same track id that notifyProgress posted with, so the ongoing
		// notification disappears.
		notifications.getNotificationManager().cancel(params.getEntry().getTrack().getId());
		ListenApp.getInstance().getDownloadManager().notifyObservers();
	}

	void notifyCancelled(DownloadParams params) {
		notifications.getNotificationManager().cancel(params.getEntry().getTrack().getId());
		// Unlike notifyEnded, this does not call the observers itself; that is left to the
		// provider's removeDownload.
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
