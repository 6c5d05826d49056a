package com.c.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the app's obfuscated progress dialog helper (com.c.a.a), built in code: a Dialog
 * with a spinner and a message; a(Context) makes one, a(String) sets the message.
 */
public class a extends Dialog {
	private final TextView message;

	private a(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(30, 30, 30, 30);
		layout.addView(new ProgressBar(context));
		message = new TextView(context);
		message.setPadding(20, 0, 0, 0);
		layout.addView(message);
		setContentView(layout);
	}

	public static a a(Context context) {
		return new a(context);
	}

	public void a(String text) {
		message.setText(text);
	}
}
