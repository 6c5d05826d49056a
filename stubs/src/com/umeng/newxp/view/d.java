package com.umeng.newxp.view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Umeng app-recommendation SDK's ExchangeViewManager (obfuscated
 * com.umeng.newxp.view.d). The service is not reachable here: a(type, parent) (addView) shows
 * nothing.
 */
public class d {
	public d(Context context, com.umeng.newxp.c.a service) {
	}

	public void a(int type, View parent) {
	}
}
