/*
 * Drives an account setup screen with three buttons: one requests a verification code for the
 * typed phone number, one submits the phone and code, and one finishes setup by logging in or
 * closing the activity. Both network calls go through ApiDataFetch with this controller as
 * listener, tagged request type 0 for the code check or 1 for the submit. onSuccess hands the raw
 * string to dispatchResult, which routes it by that tag to the matching handler. Results are shown
 * as messages, and a successful submit opens RecommenderActivity.
 */
package com.lordevex.listen.account;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;
import com.lordevex.listen.model.bean.BasicMessage;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;

import java.util.Map;

public class AccountSetupController extends BaseController implements
		OnClickListener, IDataCallbackListener {

	public AccountSetupController(Context mContext, AQuery aq) {
		super(mContext, aq);
	}

	/**
	 * Handles request type 1. Only a 200 status is parsed into BasicMessage, and its message is
	 * shown whether or not it succeeded. Only a successful response moves on to
	 * RecommenderActivity; any other status shows a fixed message without reading the body.
	 */
	private void handleSubmitRegisterResponse(String result, AjaxStatus status) {
		if (status.getCode() == 200) {
			ApiDebug.Log(this.getClass(), result.toString());
			BasicMessage response = JSON.parseObject(result,
					BasicMessage.class);

			if (!response.isSuccess()) {
				UserApp.showMessage(mContext, response.getMessage());
			} else {
				UserApp.showMessage(mContext, response.getMessage());

				RecommenderActivity.start(getActivity());
			}
		} else {
			UserApp.showMessage(mContext, "");
		}
	}

	/**
	 * Handles request type 0. On 200 the parsed message is shown, and a JSONException is only
	 * printed. On other statuses the body is read as a plain JSON object and its message field is
	 * shown.
	 */
	private void handleCheckPhoneResponse(String result, AjaxStatus status) {
		if (status.getCode() == 200) {
			try {
				BasicMessage response = JSON.parseObject(result,
						BasicMessage.class);
				UserApp.showMessage(mContext, response.getMessage());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			JSONObject jsonObj = JSON.parseObject(result);
			String message = jsonObj.getString("message");
			UserApp.showMessage(mContext, message);
		}
	}

	/**
	 * Reads phone and code from the form and sends them uncached as request type 1, so the answer
	 * reaches handleSubmitRegisterResponse.
	 */
	private void submitRegister() {
		String phone = aq.id(R.id.et_phone).getText().toString();
		String code = aq.id(R.id.et_code).getText().toString();
		ApiDataFetch fetch = new ApiDataFetch(mContext,
				VoiceUrls.prosubUrl(phone, code), this,
				String.class, 1);
		Map<String, String> headers = RequestHeaders.build(mContext);
		fetch.sendNoCache(headers,
				ProgressDialogHelper.createDialog(mContext, ""));
	}

	/**
	 * With a stored OAuth user name, the phone field is filled with it and disabled so it cannot
	 * be edited. Without one, the field stays editable and empty.
	 */
	public void prefillPhone() {
		String userName = BasicHandleToken.getOauthUserName(getActivity());
		if (userName != null) {
			aq.id(R.id.et_phone).text(userName);
			aq.id(R.id.et_phone).getEditText().setEnabled(false);
		}

	}

	/**
	 * Routes by the request type given to ApiDataFetch: 0 comes from checkPhone and 1 from
	 * submitRegister. Other types are ignored.
	 */
	public void dispatchResult(String result, int requestType,
			AjaxStatus status) {
		Log.i("test", "result-->" + result);

		switch (requestType) {
		case 0:
			handleCheckPhoneResponse(result, status);
			break;
		case 1:
			handleSubmitRegisterResponse(result, status);
			break;
		default:
			break;
		}
	}

	/**
	 * A login happens only when an owner name and a non-empty password are both given; every other
	 * case closes the current activity. onClick passes ListenApp.userId in the password slot.
	 */
	public void finishSetup(String ownerName, String password) {
		if (ownerName != null) {
			LoginController loginController = new LoginController(mContext, aq);
			if (password != null && password.length() > 0) {

				loginController.login(ownerName, password);

			} else {
				getActivity().finish();
			}
		} else {
			getActivity().finish();
		}
	}

	/**
	 * Sends the phone number uncached as request type 0, with a progress dialog shown while it
	 * waits.
	 */
	public void checkPhone() {
		String phone = aq.id(R.id.et_phone).getText().toString();
		ApiDataFetch fetch = new ApiDataFetch(mContext,
				VoiceUrls.sendVerifyUrl(phone), this, String.class, 0);
		Map<String, String> headers = RequestHeaders.build(mContext);
		fetch.sendNoCache(headers,
				ProgressDialogHelper.createDialog(mContext, "正在检查号码中..."));
		Log.i("test", "head --> " + RequestHeaders.build(mContext));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finishSetupupButton:
			finishSetup(ListenApp.ownerName, ListenApp.userId);
			break;
		case R.id.bt_send_code:
			checkPhone();
			break;
		case R.id.bt_signup:
			submitRegister();
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(int code, String error) {

	}

	/**
	 * The fetch was built with String.class, so the response is cast back to String before
	 * routing.
	 */
	@Override
	public void onSuccess(Object response, int requestType, AjaxStatus status) {
		dispatchResult((String) response, requestType, status);
	}

}
