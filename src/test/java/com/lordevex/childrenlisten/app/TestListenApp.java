package com.lordevex.childrenlisten.app;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as every Robolectric test runs it (Robolectric takes the test code's "Test" + application
 * class in its place): on a mobile network with a type name, as a device has one. Robolectric's
 * default network has none, and the ad library reads it when the player asks for an interstitial.
 */
public class TestListenApp extends ListenApp {
	@Override
	public void onCreate() {
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0,
				true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
		shadowOf((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
		super.onCreate();
	}
}
