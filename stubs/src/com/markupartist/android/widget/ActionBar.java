package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the markupartist ActionBar (com.markupartist.android.widget.ActionBar), built in
 * code: a bar with a title (setTitle).
 */
public class ActionBar extends LinearLayout {
	private final TextView title;

	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		title.setTextSize(18);
		title.setPadding(16, 0, 16, 0);
		addView(title);
	}

	public void setTitle(CharSequence text) {
		title.setText(text);
	}
}
