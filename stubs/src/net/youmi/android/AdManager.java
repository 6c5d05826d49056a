package net.youmi.android;

import android.content.Context;

/**
 * Stand-in for the YouMi SDK's AdManager: init keeps the app id, which the spot ad stand-in
 * needs to load.
 */
public class AdManager {
	private static AdManager instance = new AdManager();
	private String appId;

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
