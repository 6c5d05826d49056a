/*
 * Mutable description of one notification, read by NotificationFactory to build either a plain
 * notification or one with a custom view.
 */
package com.garlefen.common.notification;

import android.app.PendingIntent;
import android.widget.RemoteViews;

/**
 * 通知的描述信息
 * */
public class NotificationInfo {
	/**
	 * 该参数为Notification的标志
	 */
	public int id;
	/**
	 * 通知的flags
	 */
	public int flags;
	/**
	 * 创建通知时在顶部状态栏显示的通知内容
	 */
	public String tricker = null;
	/**
	 * 状态栏内容
	 */
	public String context = null;
	/**
	 * 通知标题
	 */
	public String title = null;
	/**
	 * 通知图标
	 */
	public int icon;
	/**
	 * 进度条状态栏
	 */
	public NotificationProgress progress;
	/**
	 * 是否为正在进行的通知
	 */
	public boolean onGoing = false;
	/**
	 * 点击通知时触发的PendingIntent
	 */
	public PendingIntent pendingIntent = null;
	/**
	 * 展开状态栏的内容
	 */
	public RemoteViews remoteViews = null;

	/**
	 * Only the id is set here; the other fields keep their declared defaults until a caller
	 * assigns them.
	 */
	public NotificationInfo(int id) {
		this.id = id;
	}
}
