package com.garlefen.common.analytics;

import android.content.Context;

/**
 * A timed Umeng event (its id and label): isBegin() and isEnd() say which end
 * UmengAnalytics.reportUseTime reports next.
 */
public class UmengTimeLine {
	Context context;
	String event;
	String label;
	boolean begin;

	public UmengTimeLine(Context context, String event, String label) {
		this.context = context;
		this.event = event;
		this.label = label;
	}

	public UmengTimeLine isBegin() {
		begin = true;
		return this;
	}

	public UmengTimeLine isEnd() {
		begin = false;
		return this;
	}
}
