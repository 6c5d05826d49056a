package com.umeng.b;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (obfuscated com.umeng.b.b), a small working
 * replacement of its update check. a(Context) asks the stub back-end (umeng.example, see
 * stubs/hosts) for the latest version of this package and compares it with the installed
 * versionCode. The answer comes on the main thread, to the listener set by then: 0 with the
 * latest version and its notes, 1 when there is none newer, 3 when the check failed. With no
 * listener and the automatic popup on, a newer version shows the update dialog itself.
 */
public class b {
	private static e listener;
	private static a dialogListener;
	private static boolean autoPopup = true;

	// the debug flag: this replacement logs the same either way
	public static void a(boolean debug) {
	}

	public static void b(boolean popup) {
		autoPopup = popup;
	}

	public static void a(e updateListener) {
		listener = updateListener;
	}

	public static void a(a listener) {
		dialogListener = listener;
	}

	public static void a(final Context context) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final f latest = new f();
				final int status = check(context, latest);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.a(status, status == 0 ? latest : null);
						} else if (status == 0 && autoPopup) {
							a(context, latest);
						}
					}
				});
			}
		}.start();
	}

	/** Fills latest and answers 0 when the served version is newer than the installed one. */
	static int check(Context context, f latest) {
		try {
			InputStream in = new URL("http://umeng.example/update?package=" + context.getPackageName()).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			JSONObject served = new JSONObject(out.toString("UTF-8"));
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			if (served.getInt("versionCode") <= installed)
				return 1;
			latest.version = served.getString("version");
			latest.updateLog = served.getString("notes");
			return 0;
		} catch (Exception e) {
			Log.w("UmengUpdateAgent", "update check failed: " + e);
			return 3;
		}
	}

	public static void a(Context context, f updateInfo) {
		new AlertDialog.Builder(context).setTitle("发现新版本 " + updateInfo.version).setMessage(updateInfo.updateLog)
				.setPositiveButton("确定", null).show();
	}
}
