package com.umeng.newxp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Umeng app-recommendation SDK's ExchangeViewManager (obfuscated
 * com.umeng.newxp.view.d), an app-promotion ad service that is not rebuilt: a(type, parent)
 * (addView) shows a placeholder dialog, as the ad SDK stand-ins do.
 */
public class d {
	private final Context context;

	public d(Context context, com.umeng.newxp.c.a service) {
		this.context = context;
	}

	public void a(int type, View parent) {
		Dialog dialog = new Dialog(context);
		TextView text = new TextView(context);
		text.setText("Umeng app recommendations");
		dialog.setContentView(text);
		dialog.show();
	}
}
