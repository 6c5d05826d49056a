package com.adwo.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Adwo SDK's full-screen AdDisplayer. The request answers on the main thread: an
 * empty pid fails, any other receives a placeholder ad; the preload completes it and
 * displayFullScreenAd puts it into the given layout, where a tap closes it.
 */
public class AdDisplayer {
	private Context context;
	private String pid;
	private FullScreenAdListener listener;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static AdDisplayer getInstance(Context context) {
		AdDisplayer displayer = new AdDisplayer();
		displayer.context = context;
		return displayer;
	}

	public void initParems(String pid, boolean testMode, FullScreenAdListener listener) {
		this.pid = pid;
		this.listener = listener;
	}

	public void setDesireAdForm(byte form) {
	}

	public void setDesireAdType(byte type) {
	}

	public void requestFullScreenAd() {
		handler.post(new Runnable() {
			public void run() {
				if (pid == null || pid.length() == 0)
					listener.onFailedToReceiveAd(new ErrorCode(1));
				else
					listener.onReceiveAd();
			}
		});
	}

	public void preLoadFullScreenAd() {
		handler.post(new Runnable() {
			public void run() {
				listener.onLoadAdComplete();
			}
		});
	}

	public void displayFullScreenAd(LinearLayout layout) {
		TextView text = new TextView(context);
		text.setText("Adwo ad");
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onAdDismiss();
			}
		});
		layout.addView(text);
	}

	public void dismissDisplayer() {
	}
}
