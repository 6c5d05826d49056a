/*
 * Reads and deletes OAuth2 tokens kept in a SharedDoc. The store holds the encrypted token JSON
 * under the oauthName key, the same layout AbsOauth2Callback.saveOauth2Token writes.
 */
package com.garlefen.common.oauth2.client;

import android.content.Context;

import com.garlefen.common.api.data.SharedDoc;
import com.garlefen.common.api.data.SharedDocFactory;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.util.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsHandleToken implements IHandleToken {

	public Context mContext;
	public String oauthName;

	public SharedDoc oauthDoc;

	public AbsHandleToken(Context context, String oauthName) {
		this.mContext = context;
		this.oauthName = oauthName;
		this.oauthDoc = SharedDocFactory.newInstanceSharedDoc(mContext, null);
	}

	@Override
	public boolean deleteToken() {
		// Passes both the oauthName key and the "username" key to removeDoc, undoing both entries
		// that saveOauth2Token writes.
		return oauthDoc.removeDoc(oauthName, "username");
	}

	@Override
	public String fetchToken(TokenType type) {
		// The entry is keyed by oauthName, so oauthName must equal the username used when the
		// token was saved.
		String storedToken = oauthDoc.getDataValue(oauthName);
		String tokenJson;
		String token = null;
		try {
			// Decrypts the stored value back into JSON text before parsing.
			tokenJson = EncryptUtils.getUserPassword(storedToken);
			JSONObject json = new JSONObject(tokenJson);
			switch (type) {
			case ACCESS_TOKEN:
				token = json.getString("access_token");
				break;
			case REFRESH_TOKEN:
				token = json.getString("refresh_token");
				break;
			}
		} catch (JSONException e) {
			// Any failure in decrypting, parsing or a missing field is caught, leaving token null,
			// so callers must handle a null result.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

}
