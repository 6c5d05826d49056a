/*
 * Receives the account sign-in response requested by ActionActivity. Every successful callback
 * clears ListenApp.autoNext so sign-in is not repeated, and a 200 status is also logged.
 */
package com.lordevex.listen.view.home;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.app.ListenApp;

class TokenFetchCallback implements IDataCallbackListener {
	final ActionActivity activity;

	TokenFetchCallback(ActionActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String response, int requestCode, AjaxStatus ajaxStatus) {
		// autoNext is cleared before the status is checked, so any HTTP code that reaches
		// onSuccess counts; onError leaves the flag set.
		ListenApp.autoNext = false;
		int code = ajaxStatus.getCode();
		switch (code) {
		case 200:
			ApiDebug.Log(this.getClass(), "issing");
			break;
		case 404:
			break;

		default:
			break;

		}

	}

	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onSuccess(Object result, int requestCode, AjaxStatus status) {

		handleResponse((String) result, requestCode, status);

	}

}
