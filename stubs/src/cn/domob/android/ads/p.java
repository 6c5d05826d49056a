package cn.domob.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Domob SDK's DomobInterstitialAd (obfuscated cn.domob.android.ads.p): a = the
 * full-screen size, a(r) = setInterstitialAdListener, a() = loadInterstitialAd, a(Context) =
 * showInterstitialAd. The load answers on the main thread: an empty publisher id fails, any other
 * gets a placeholder ad, shown as a dialog; a tap on it is a click, closing it the dismissal.
 */
public class p {
	public static String a = "FULL_SCREEN";

	private String publisherId;
	private r listener;

	public p(Activity activity, String publisherId, String placementId, String size) {
		this.publisherId = publisherId;
	}

	public void a(r listener) {
		this.listener = listener;
	}

	public void a() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (publisherId == null || publisherId.length() == 0)
					listener.onInterstitialAdFailed(m.a);
				else
					listener.onInterstitialAdReady();
			}
		});
	}

	public void a(Context context) {
		Dialog dialog = new Dialog(context);
		TextView text = new TextView(context);
		text.setText("Domob ad");
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onInterstitialAdClicked(p.this);
			}
		});
		dialog.setContentView(text);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				listener.onInterstitialAdDismiss();
			}
		});
		dialog.show();
		listener.onInterstitialAdPresent();
	}
}
