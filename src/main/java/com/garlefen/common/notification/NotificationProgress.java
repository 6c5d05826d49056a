/*
 * Progress-bar state applied to a notification when set on NotificationInfo.progress.
 */
package com.garlefen.common.notification;

public class NotificationProgress {
	public int max;// 进度条的最大值
	public int progress = 0;// 进度条的当前值
	public boolean indeterminate;// 为true时忽略progress

	/**
	 * The current value starts at 0 until setProgress is called.
	 */
	public NotificationProgress(int max, boolean indeterminate) {
		this.max = max;
		this.indeterminate = indeterminate;
	}

	/**
	 * 设置进度条的当前值
	 * 
	 * @param progress 当前进度
	 * */
	public void setProgress(int progress) {
		this.progress = progress;
	}

}
