package com.umeng.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (obfuscated com.umeng.b.b). The update
 * service is not reachable here: a check answers "no update" (status 1) to the listener set at
 * the time the answer arrives, on the main thread, as the SDK answers later.
 */
public class b {
	private static e listener;
	private static a dialogListener;

	public static void a(boolean debug) {
	}

	public static void b(boolean autoPopup) {
	}

	public static void a(e updateListener) {
		listener = updateListener;
	}

	public static void a(a listener) {
		dialogListener = listener;
	}

	public static void a(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a(1, null);
				}
			}
		});
	}

	public static void a(Context context, f updateInfo) {
	}
}
