package com.mobisage.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the MobiSage SDK's MobiSageAdPoster: d_() = startRequestAd. The request answers on
 * the main thread: an empty publisher id is an error, any other shows this view with a placeholder
 * ad (a tap on it is a click) and a close mark.
 */
public class MobiSageAdPoster extends l {
	private String publisherId;

	public MobiSageAdPoster(Activity activity, int adSize, String publisherId, String keyword, String slotToken) {
		super(activity);
		this.publisherId = publisherId;
		TextView text = new TextView(activity);
		text.setText("MobiSage ad");
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onMobiSageAdViewClick(MobiSageAdPoster.this);
			}
		});
		addView(text);
		TextView close = new TextView(activity);
		close.setText("X");
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onMobiSageAdViewClose(MobiSageAdPoster.this);
			}
		});
		addView(close);
	}

	public void d_() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (publisherId == null || publisherId.length() == 0)
					listener.onMobiSageAdViewError(MobiSageAdPoster.this);
				else
					listener.onMobiSageAdViewShow(MobiSageAdPoster.this);
			}
		});
	}
}
