package com.garlefen.common.analytics;

import android.content.Context;

/**
 * Stand-in for the app's wrapper of Umeng analytics (MobclickAgent): the service is not reachable
 * here, so every report is dropped and callers just run on.
 */
public class UmengAnalytics {

	public static void initUmengOption(UmengOption option) {
	}

	public static void basicError(Context context) {
	}

	public static void basicResume(Context context) {
	}

	public static void basicPause(Context context) {
	}

	public static void reportError(Context context, Throwable e) {
	}

	public static void reportUseTime(UmengTimeLine timeLine) {
	}
}
