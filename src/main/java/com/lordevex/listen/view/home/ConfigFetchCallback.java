/*
 * Receives the device-registration response requested by ActionActivity. On HTTP 200 it stores the
 * returned config JSON in the app's shared document under "config", or shows the server's message
 * when the body reports failure.
 */
package com.lordevex.listen.view.home;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BasicMessage;

class ConfigFetchCallback implements IDataCallbackListener {
	final ActionActivity activity;

	ConfigFetchCallback(ActionActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(String response, int requestCode, AjaxStatus ajaxStatus) {

		int code = ajaxStatus.getCode();
		switch (code) {
		case 200:
			// autoPlay is cleared only on a 200 status, so other statuses and onError leave it
			// set.
			ListenApp.autoPlay = false;
			BasicMessage basicMessage = JSON
					.parseObject(response, BasicMessage.class);
			if (basicMessage.isSuccess()) {
				ListenApp.getSharedDoc(ListenApp.getInstance()).insertOrUpdateDoc("config", basicMessage.getData().toJSONString());
				Log.d("test",basicMessage.getData().toJSONString());
			} else {
				
				UserApp.showMessage(ListenApp.getInstance(), basicMessage.getMessage());
			}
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

		// The result is expected to be the raw response text; any other type fails the cast.
		handleResponse((String) result, requestCode, status);

	}

}
