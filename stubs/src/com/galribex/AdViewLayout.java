package com.galribex;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the banner ad view of the ad library's banner side: it shows a placeholder banner
 * for its app key and tells its listener (a(b_2)) once the banner is on the screen.
 */
public class AdViewLayout extends FrameLayout {
	private b_2 listener;

	public AdViewLayout(Activity activity, String key) {
		super(activity);
		TextView text = new TextView(activity);
		text.setText("Ad");
		addView(text);
	}

	public void a(b_2 listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null)
			listener.b();
	}
}
