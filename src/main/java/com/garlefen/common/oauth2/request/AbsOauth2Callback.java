/*
 * Base for OAuth2 response handlers that persist the token JSON, encrypted, in a SharedDoc keyed
 * by the username.
 */
package com.garlefen.common.oauth2.request;

import android.content.Context;

import com.garlefen.common.api.data.SharedDoc;
import com.garlefen.common.api.data.SharedDocFactory;
import com.garlefen.common.util.EncryptUtils;

public abstract class AbsOauth2Callback {

	private Context mContext;
	private String oauthUsername;

	private SharedDoc oauthDoc;

	public AbsOauth2Callback(Context context, String oauthUsername) {
		this.oauthUsername = oauthUsername;
		this.mContext = context;
		this.oauthDoc = SharedDocFactory.newInstanceSharedDoc(context, null);
	}

	public boolean saveOauth2Token(String dataValue) {
		boolean result = false;
		try {
			// Records which username owns the token before writing the token under that username
			// as key.
			oauthDoc.insertOrUpdateDoc("username", oauthUsername);
			// The result reflects only this second write; if it fails, the username entry written
			// just before it stays in place.
			result = oauthDoc.insertOrUpdateDoc(oauthUsername,
					EncryptUtils.encryptLoginPass(dataValue));
		} catch (Exception e) {
			// An exception from either write or from encryption yields false.
			result = false;
			e.printStackTrace();
		}
		return result;
	}
}
