/*
 * Concrete token handler that adds a username lookup and a logout that deletes the stored token.
 */
package com.garlefen.common.oauth2.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BasicHandleToken extends AbsHandleToken {

	public BasicHandleToken(Context context, String oauthName) {
		super(context, oauthName);
	}

	public static String getOauthUserName(Context context) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns null when no "username" preference exists.
		return pref.getString("username", null);
	}

	public void logout() {
		// The boolean from deleteToken is dropped, so callers cannot tell whether removal
		// succeeded.
		deleteToken();
	}
}
