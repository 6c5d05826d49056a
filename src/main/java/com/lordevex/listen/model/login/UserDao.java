/*
 * Keeps the signed-in user's profile as a JSON string under "userinfo" in the app's shared
 * document, next to the OAuth user name and token handled by BasicHandleToken. Reads parse that
 * string with fastjson, and writes store it exactly as given, so setUserInfo expects UserInfo that
 * is already serialized.
 */
package com.lordevex.listen.model.login;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.data.SharedDocFactory;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.UserInfo;
import com.lordevex.listen.controller.subscribe.LoginFragment;

public class UserDao extends BaseController {
	public UserDao(Context context) {
		super(context);
	}

	/**
	 * Rewrites the stored user with weight 0, which isVipUser then reads as not VIP. False when no
	 * user is stored.
	 */
	public boolean cancelVip() {
		UserInfo userinfo = (UserInfo) JSON.parseObject(
				ListenApp.getSharedDoc(mContext).getDataValue("userinfo"),
				UserInfo.class);
		if (userinfo == null)
			return false;
		userinfo.setWeight(0);
		return setUserInfo(JSON.toJSONString(userinfo));
	}

	public String getToken() {
		return new BasicHandleToken(mContext,
				BasicHandleToken.getOauthUserName(mContext)).fetchToken(TokenType.ACCESS_TOKEN);
	}

	public UserInfo getUserInfo() {
		UserInfo userinfo = (UserInfo) JSON.parseObject(
				ListenApp.getSharedDoc(mContext).getDataValue("userinfo"),
				UserInfo.class);
		// Never returns null: when no user is stored it returns a blank UserInfo with weight 0,
		// which isVipUser reads as not VIP.
		if (userinfo == null)
			userinfo = new UserInfo();
		return userinfo;
	}

	public String getUserName() {
		return BasicHandleToken.getOauthUserName(mContext);
	}

	public boolean isVipUser() {
		UserInfo user = getUserInfo();
		// A static subscription flag on LoginFragment forces weight 5 on this fresh copy only.
		// Nothing is saved, so the stored record, and therefore cancelVip, is not affected.
		if (LoginFragment.subscribed) {
			user.setWeight(5);
		}
		return user.getWeight() > 0;
	}

	public void logout() {
		// Clears the SNS and babyInfo documents and logs out the token, then removes the stored
		// user, so getUserInfo afterwards returns a blank record.
		SharedDocFactory.newInstanceSharedDoc(getActivity(), "SNS")
				.clearDoc();
		new BasicHandleToken(getActivity(), getUserName()).logout();
		SharedDocFactory.newInstanceSharedDoc(getActivity(), "babyInfo")
				.clearDoc();
		ListenApp.getSharedDoc(mContext).removeDoc("userinfo");
	}

	public boolean setUserInfo(String paramString) {
		ApiDebug.Log(getClass(), "login-->" + paramString);
		Log.d("test", "login-->" + paramString);
		return ListenApp.getSharedDoc(mContext).insertOrUpdateDoc("userinfo",
				paramString);
	}
}
