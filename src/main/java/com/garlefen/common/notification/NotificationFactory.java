/*
 * Builds Android status-bar notifications and posts them through the NotificationManager obtained
 * in the constructor. The factory keeps one NotificationInfo whose id is fixed at construction.
 * buildBaseNotifiy and buildBaseProgress copy their arguments into it, so repeated calls repost
 * under the same id and replace the earlier notification. Each private builder stores its result
 * in the notification field and then calls updateNotificationManager, which posts that field.
 */
package com.garlefen.common.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * 通知工厂，对通知的统一管理
 * 
 */
public class NotificationFactory {

	/** 上下文对象 */
	private Context mContext;
	/** 通知管理器 */
	private NotificationManager nm;
	/** 系统通知 */
	@SuppressWarnings("deprecation")
	private Notification notification;
	/** 通知对象 */
	private NotificationInfo notifiyInfo;

	/**
	 * Exposes the manager so callers can, for example, cancel the notification by the id given to
	 * the constructor.
	 */
	public NotificationManager getNotificationManager() {
		return this.nm;
	}

	/**
	 * 构造函数中，完成相关变量初始化工作
	 * 
	 * @param context
	 * @param notifyId 通知的标识
	 */
	public NotificationFactory(Context context, int notifyId) {
		this.mContext = context;
		this.nm = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notifiyInfo = new NotificationInfo(notifyId);
	}

	/**
	 * 创建基础通知，设置了进度时同时显示进度条
	 */
	@SuppressWarnings("deprecation")
	private void createNotification(NotificationInfo notifyInfo) {
		// Null text fields are passed to the builder unchanged; only a null pendingIntent is
		// skipped.
		NotificationCompat.Builder nb = new NotificationCompat.Builder(mContext);
		nb.setTicker(notifyInfo.tricker);// 创建通知时在顶部状态栏显示的通知内容
		nb.setContentTitle(notifyInfo.title);// 设置通知标题内容
		nb.setContentText(notifyInfo.context);// 设置通知内容
		nb.setSmallIcon(notifyInfo.icon);// 设置通知图标
		nb.setOngoing(notifyInfo.onGoing); // 该句使得通知为正在进行
		if (notifyInfo.pendingIntent != null)
			nb.setContentIntent(notifyInfo.pendingIntent);// 加入指向的PendingIntent对象
		notification = nb.getNotification();
		// A progress bar is added only when a NotificationProgress has been set (this support
		// library's builder has no setProgress).
		if (notifyInfo.progress != null) {
			// Recovers a framework builder from the built notification so the bar can be added;
			// when indeterminate is true, max and progress are ignored.
			notification = Notification.Builder.recoverBuilder(mContext, notification).setProgress(notifyInfo.progress.max, notifyInfo.progress.progress,
					notifyInfo.progress.indeterminate).build();
		}
		updateNotificationManager(notifyInfo.id, notification);
	}

	/**
	 * 创建带有自定义视图的通知
	 */
	private void createProgressNotification(NotificationInfo notifyInfo) {
		// The current time becomes the timestamp. Title, text and onGoing from the info are not
		// applied here; only icon, ticker, remoteViews and pendingIntent are.
		notification = new Notification(notifyInfo.icon, notifyInfo.tricker,
				System.currentTimeMillis());
		notification.contentView = notifyInfo.remoteViews;
		notification.contentIntent = notifyInfo.pendingIntent;
		updateNotificationManager(notifyInfo.id, notification);
	}

	/**
	 * 每创建或更新一个通知都需要通过此方法将通知注册到通知管理器
	 * @param id 该参数是notification的标识
	 * @param notification
	 */
	@SuppressLint("NewApi")
	private void updateNotificationManager(int id, Notification notification) {
		// Posting again with an id that is already shown replaces that notification instead of
		// adding a second one.
		nm.notify(id, this.notification);
	}

	/**
	 * 创建基础通知，如果重复调用该方法，则该方法替换上次的通知
	 * 
	 * @param icon
	 * @param tricker
	 * @param title
	 * @param text
	 * @param pendingIntent
	 * @param onGoing
	 */
	public void buildBaseNotifiy(int icon, String tricker, String title,
			String text, PendingIntent pendingIntent, boolean onGoing) {
		this.notifiyInfo.icon = icon;
		this.notifiyInfo.tricker = tricker;
		this.notifiyInfo.title = title;
		this.notifiyInfo.context = text;
		this.notifiyInfo.pendingIntent = pendingIntent;
		this.notifiyInfo.onGoing = onGoing;
		createNotification(notifiyInfo);
	}

	/**
	 * Uses the caller's info directly, so its id, not the constructor's, picks the notification to
	 * replace, and its progress decides whether a bar appears.
	 */
	public void updateNotification(NotificationInfo notifyInfo) {
		createNotification(notifyInfo);
	}

	/**
	 * 创建带进度条的通知
	 * 
	 * @param icon
	 * @param tricker
	 * @param remoteViews
	 * @param pendingIntent
	 */
	public void buildBaseProgress(int icon, String tricker,
			RemoteViews remoteViews, PendingIntent pendingIntent) {
		this.notifiyInfo.icon = icon;
		this.notifiyInfo.remoteViews = remoteViews;
		this.notifiyInfo.tricker = tricker;
		this.notifiyInfo.pendingIntent = pendingIntent;
		createProgressNotification(notifiyInfo);
	}
}
