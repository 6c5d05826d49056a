/*
 * Contract for creating and updating a notification described by a NotificationInfo.
 */
package com.garlefen.common.notification;

public interface INotification {

	public void createNotification(NotificationInfo info);

	public void updateNotification(NotificationInfo notifyInfo);

}
