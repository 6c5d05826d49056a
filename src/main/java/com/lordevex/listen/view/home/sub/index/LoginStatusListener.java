/*
 * Reacts to the answer of a login-status request by HTTP status alone; the body and request id are
 * not read. Every answer clears ListenApp.autoNext. A 401 or 403 shows the same re-login message
 * through the application context and starts LoginActivity as a new task from the held
 * RecommenderActivity. A 200 only logs, any other code does nothing, and onError is empty.
 */
package com.lordevex.listen.view.home.sub.index;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.view.login.LoginActivity;

class LoginStatusListener implements IDataCallbackListener {
	final RecommenderActivity activity;

	LoginStatusListener(RecommenderActivity activity) {
		this.activity=activity;
	}

	public void handleLoginResponse(final String data, final int requestId,
			final AjaxStatus status) {
		ListenApp.autoNext=false;
		switch (status.getCode()) {
		case 200:
			ApiDebug.Log(getClass(), "issing");
			break;
		case 401:
			UserApp.showMessage(ListenApp.getInstance(), "你长时间没用过该应用请重新登录");
			LoginActivity.startNewTask(activity);
			break;
		case 403:
			UserApp.showMessage(ListenApp.getInstance(), "你长时间没用过该应用请重新登录");
			LoginActivity.startNewTask(activity);
			break;
		default:
			break;
		}

	}

	@Override
	public void onSuccess(final Object data, final int requestId,
			final AjaxStatus status) {
		// The cast throws ClassCastException if the fetch delivers anything but a String.
		handleLoginResponse((String) data, requestId, status);

	}

	@Override
	public void onError(final int statusCode, final String error) {

	}
}
