package net.youmi.android.spot;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import net.youmi.android.AdManager;

/**
 * Stand-in for the YouMi SDK's SpotManager (interstitial "spot" ads). loadSpotAds loads on the main
 * thread: with an app id from AdManager.init a placeholder ad is ready. showSpotAds runs after a
 * pending load and shows the ad as a dialog, or tells the listener it failed.
 */
public class SpotManager {
	private static SpotManager instance = new SpotManager();
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean loaded;

	public static SpotManager getInstance(Context context) {
		return instance;
	}

	public void loadSpotAds() {
		loaded = false;
		handler.post(new Runnable() {
			public void run() {
				String appId = AdManager.getInstance(null).getAppId();
				loaded = appId != null && appId.length() > 0;
			}
		});
	}

	public void showSpotAds(final Context context, final SpotDialogListener listener) {
		handler.post(new Runnable() {
			public void run() {
				if (!loaded) {
					listener.onShowFailed();
					return;
				}
				Dialog dialog = new Dialog(context);
				TextView text = new TextView(context);
				text.setText("YouMi ad");
				dialog.setContentView(text);
				dialog.show();
				listener.onShowSuccess();
			}
		});
	}
}
