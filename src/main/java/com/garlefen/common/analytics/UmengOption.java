package com.garlefen.common.analytics;

import android.content.Context;

/**
 * The options of Umeng analytics that UmengAnalytics.initUmengOption applies at start.
 */
public class UmengOption {
	public boolean isDebug;

	public UmengOption(Context context, boolean isDebug) {
		this.isDebug = isDebug;
	}
}
