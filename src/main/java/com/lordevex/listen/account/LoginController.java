/*
 * Logs a user in through a two-step chain. login checks the inputs, hashes the password with MD5
 * and requests an OAuth2 password-grant token through LoginOauth2Callback. On a 200,
 * oauth2Callback fetches user info with the new access token, and LoginCallback hands that body to
 * handleLoginResult. loginMode, set by loginWithMode before the chain starts, decides what follows
 * a successful login: 0 opens MoreActivity, plus the playlist when LoginActivity.fromDinggou is
 * set, and 1 shows a password-changed message and goes back.
 */
package com.lordevex.listen.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.common.oauth2.request.IOauth2Callback;
import com.garlefen.common.util.EncryptUtils;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.LoginOauth2Callback;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;
import com.lordevex.listen.model.bean.BasicMessage;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;
import com.lordevex.listen.view.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginController extends BaseController implements OnClickListener, IOauth2Callback {

	/**
	 * Built once in the constructor and shared by every user-info request, so each answer calls
	 * back into this controller.
	 */
	private IDataCallbackListener loginCallback;

	public int loginMode = 0;// 0-登陆,1-修改密码

	UserDao userDao;

	public LoginController(Context mContext, AQuery aq) {
		super(mContext, aq);

		loginCallback = new LoginCallback(this);
		userDao = new UserDao(mContext);
	}

	/**
	 * The user JSON from the response data is stored through UserDao before branching on
	 * loginMode, so it is saved in either mode. A failed response only shows its message. Only
	 * LoginCallback calls this, and only on a 200 status.
	 */
	final void handleLoginResult(String result) {

		ApiDebug.Log(this.getClass(), "" + result.toString());

		BasicMessage response = JSON.parseObject(result, BasicMessage.class);

		if (response.isSuccess()) {
			userDao.setUserInfo(response.getData().getString("user"));

			switch (loginMode) {
			case 0:// 登陆页面

				if (LoginActivity.fromDinggou) {

					UserApp.showMessage(mContext, "");

					// mContext is cast to Activity here and in mode 1, so this controller must be
					// built with an activity context.
					MoreActivity.start((Activity) mContext);
					PlayActivity.launchWithPlaylist(getActivity(),
							LoginActivity.playlist);

				} else {
					UserApp.showMessage(mContext, "");
					MoreActivity.start((Activity) mContext);
				}

				break;
			case 1:// 修改密码
				UserApp.showMessage(mContext, "修改密码成功");
				((Activity) mContext).onBackPressed();
				break;

			default:
				break;
			}

		} else {
			UserApp.showMessage(mContext, response.getMessage());
		}
	}

	/**
	 * A null, empty or whitespace-only name or password stops with a toast and sends nothing. The
	 * password itself is not trimmed before hashing, so surrounding spaces change the MD5 sent as
	 * the password parameter.
	 */
	public void login(String name, String password) {

		if (name == null || name.trim().length() == 0) {// 手机号为空
			Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (password == null || password.trim().length() == 0) {// 密码为空
			Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
		} else {
			ApiDebug.showLogInfo(mContext, "name" + name);

			Map<String, String> params = new HashMap<String, String>();
			params.put("grant_type", "password");
			params.put("username", name);

			String md5Pass = EncryptUtils.getMd5(password.getBytes());
			params.put("password", md5Pass);
			params.put("client_id", "YOUR_CLIENT_ID");
			LoginOauth2Callback loginOauth2Callback = new LoginOauth2Callback(
					getActivity(), params, this);
			loginOauth2Callback.requestToken();
		}

	}


	/**
	 * The mode is set first because handleLoginResult reads it only when the asynchronous result
	 * comes back.
	 */
	public void loginWithMode(String name, String password, int mode) {
		loginMode = mode;
		login(name, password);
	}

	/**
	 * Called when the token request finishes. On 200, the access token stored under the OAuth user
	 * name is read back to build the user-info URL. 400 and 401 only show messages, other codes
	 * pass without effect, and the method returns false in all cases.
	 */
	@Override
	public boolean oauth2Callback(String message, int statusCode) {
		if (statusCode == 200) {
			BasicHandleToken handleToken = new BasicHandleToken(mContext,
					BasicHandleToken.getOauthUserName(mContext));

			String userInfoUrl = VoiceUrls.userInfoUrl(handleToken
					.fetchToken(TokenType.ACCESS_TOKEN));

			// on the application's context, as LoginOauth2Callback's token request
			ApiDataFetch fetch = new ApiDataFetch(mContext.getApplicationContext(), userInfoUrl,
					loginCallback, String.class);

			Map<String, String> headers = RequestHeaders.build(mContext);
			fetch.sendNoCache(headers,
					ProgressDialogHelper.createDialog(mContext, ""));
		} else if (statusCode == 400) {
			UserApp.showMessage(mContext, "");
		}

		else if (statusCode == 401) {
			UserApp.showMessage(mContext, "用户名不存在");
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The modify button and the login button both read the name and password fields and run
		// the same login.
		case R.id.modify_button:// 登陆
		case R.id.lbt_login:

			EditText nameField = aq.id(R.id.name).getEditText();

			EditText passwordEt = aq.id(R.id.password).getEditText();

			login(nameField.getText().toString(), passwordEt.getText()
					.toString());

			break;

		default:
			break;
		}
	}
}
