package com.garlefen.common.analytics;

import android.content.Context;

/**
 * Stand-in for the app's Umeng analytics time span (begin/end of a timed event, reported through
 * UmengAnalytics.reportUseTime); nothing is sent.
 */
public class UmengTimeLine {

	public UmengTimeLine(Context context, String event, String label) {
	}

	public UmengTimeLine isBegin() {
		return this;
	}

	public UmengTimeLine isEnd() {
		return this;
	}
}
