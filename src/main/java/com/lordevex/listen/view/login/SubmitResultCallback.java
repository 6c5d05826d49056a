/*
 * Handles the reset reply: onSuccess casts the result to a String for handleResponse. On HTTP 200,
 * handleResponse parses a BasicMessage and shows its message. When that message reports success,
 * it also logs in with the phone and password captured at submit time, through a new
 * LoginController on the fragment's viewFinder.
 */
package com.lordevex.listen.view.login;

import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.listen.account.LoginController;
import com.lordevex.listen.model.bean.BasicMessage;
import com.androidquery.callback.AjaxStatus;

class SubmitResultCallback implements IDataCallbackListener{
	final SubmitClickListener parent;
	
	/**
	 * Kept from submit time, so the login uses the password as typed rather than the MD5 digest
	 * sent for the reset.
	 */
	private final String phone;
	private final String password;
	
	SubmitResultCallback(SubmitClickListener parent, String phone, String password){
		this.parent = parent;
		this.phone = phone;
		this.password = password;
	}

	public void handleResponse(String response, int requestCode, AjaxStatus status) {
		switch (status.getCode()) {
		case 200:
			BasicMessage msg = JSON.parseObject(response, BasicMessage.class);
			if(msg.isSuccess()){
				UserApp.showMessage(parent.fragment.getActivity(), msg.getMessage());
				new LoginController(parent.fragment.getActivity(), parent.fragment.viewFinder).login(phone, password);
			}else{
				UserApp.showMessage(parent.fragment.getActivity(), msg.getMessage());
			}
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
