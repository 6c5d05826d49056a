package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the legacy AdMob SDK's InterstitialAd (obfuscated com.google.ads.i): a(c) =
 * setAdListener, a(d) = loadAd, a() = show. The load answers on the main thread: an empty ad unit
 * id fails with INVALID_REQUEST, any other receives a placeholder ad, shown as a dialog whose
 * closing is the dismissal.
 */
public class i implements a_2 {
	private Activity activity;
	private String adUnitId;
	private c listener;

	public i(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public void a(c listener) {
		this.listener = listener;
	}

	public void a(d request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adUnitId == null || adUnitId.length() == 0)
					listener.onFailedToReceiveAd(i.this, e.a);
				else
					listener.onReceiveAd(i.this);
			}
		});
	}

	public void a() {
		Dialog dialog = new Dialog(activity);
		TextView text = new TextView(activity);
		text.setText("AdMob ad");
		dialog.setContentView(text);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				listener.onDismissScreen(i.this);
			}
		});
		dialog.show();
		listener.onPresentScreen(this);
	}
}
