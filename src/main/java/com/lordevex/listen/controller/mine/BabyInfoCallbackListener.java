/*
 * Routes a BabyInfoFragment's network replies by HTTP status: on 200 the body and callbackId go to
 * handleResponse, on 401 the login screen opens, and other codes are dropped.
 */
package com.lordevex.listen.controller.mine;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.lordevex.listen.view.login.LoginActivity;

class BabyInfoCallbackListener implements IDataCallbackListener {
	final BabyInfoFragment owner;

	BabyInfoCallbackListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void onError(int code, String error) {

	}

	@Override
	public void onSuccess(Object response, int callbackId, AjaxStatus status) {
		// The cast relies on each request naming String as its result type, as the fragment's
		// fetch options do.
		dispatchResponse((String) response, callbackId, status);
	}

	public void dispatchResponse(String response, int callbackId, AjaxStatus status) {
		switch (status.getCode()) {
		case 200:
			owner.handleResponse(response, callbackId);
			break;
		case 401:
			LoginActivity.startNewTask(owner.mContext);
			break;
		}
	}
}
