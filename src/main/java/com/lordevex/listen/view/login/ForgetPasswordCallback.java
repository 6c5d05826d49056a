/*
 * Relays the password-reset request's reply to the fragment that sent it: onSuccess casts the
 * result to a String for handleResponse, which passes it to showResult only when the HTTP status
 * code is 200.
 */
package com.lordevex.listen.view.login;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;

class ForgetPasswordCallback implements IDataCallbackListener{
	
	final ForgetPasswordFragment fragment;
	
	ForgetPasswordCallback(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}

	public void handleResponse(String response, int requestCode, AjaxStatus status) {
		switch (status.getCode()) {
		case 200:
			fragment.showResult(response);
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
