package com.garlefen.common.analytics;

import android.content.Context;

/**
 * Stand-in for the app's Umeng analytics option (the Umeng analytics service is not reachable
 * here): holds the debug flag, nothing is sent.
 */
public class UmengOption {
	public boolean isDebug;

	public UmengOption(Context context, boolean isDebug) {
		this.isDebug = isDebug;
	}
}
