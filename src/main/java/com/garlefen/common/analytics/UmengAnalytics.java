package com.garlefen.common.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's calls into Umeng analytics: the options at start, each screen's resume and pause,
 * crash and error reports, and timed events.
 */
public class UmengAnalytics {

	public static void initUmengOption(UmengOption option) {
		MobclickAgent.setDebugMode(option.isDebug);
	}

	/**
	 * Umeng catches and reports the crashes of this context's process.
	 */
	public static void basicError(Context context) {
		MobclickAgent.onError(context);
	}

	public static void basicResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void basicPause(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void reportError(Context context, Throwable e) {
		MobclickAgent.reportError(context, e);
	}

	/**
	 * Begins or ends the timeline's event, as its last isBegin() or isEnd() set it.
	 */
	public static void reportUseTime(UmengTimeLine timeLine) {
		if (timeLine.begin) {
			MobclickAgent.onEventBegin(timeLine.context, timeLine.event, timeLine.label);
		} else {
			MobclickAgent.onEventEnd(timeLine.context, timeLine.event, timeLine.label);
		}
	}
}
