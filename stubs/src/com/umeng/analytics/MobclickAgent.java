package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent: the service is not reachable here, so each report
 * is only logged (tag "MobclickAgent") and nothing is sent.
 */
public class MobclickAgent {
	static final String TAG = "MobclickAgent";

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode " + debug);
	}

	public static void onError(Context context) {
		Log.i(TAG, "onError " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void reportError(Context context, Throwable e) {
		Log.i(TAG, "reportError " + e);
	}

	public static void onEventBegin(Context context, String event, String label) {
		Log.i(TAG, "onEventBegin " + event + " " + label);
	}

	public static void onEventEnd(Context context, String event, String label) {
		Log.i(TAG, "onEventEnd " + event + " " + label);
	}
}
