package com.lordevex.listen.view.home.sub.index;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BasicMessage;

class ConfigDataListener implements IDataCallbackListener {
	final RecommenderActivity activity;

	ConfigDataListener(RecommenderActivity activity) {
		this.activity=activity;
	}

	/**
	 * A status.getCode() of 200 clears ListenApp.autoPlay even when the call then reports failure. On
	 * success the whole data object replaces the shared "config" doc. Messages use the application
	 * context, not the activity.
	 */
	public void handleResponse(final String data, final int requestId,
			final AjaxStatus status) {
		if (status.getCode() == 200) {
			ListenApp.autoPlay=false;
			final BasicMessage basicMessage = JSON.parseObject(data,BasicMessage.class);
			if (basicMessage.isSuccess()) {
				ListenApp.getSharedDoc(ListenApp.getInstance()).insertOrUpdateDoc("config", basicMessage.getData().toJSONString());
				Log.d("test", basicMessage.getData().toJSONString());
			} else {
				UserApp.showMessage(ListenApp.getInstance(), basicMessage.getMessage());
			}

		}

	}

	@Override
	public void onSuccess(final Object data, final int requestId,
			final AjaxStatus status) {
		handleResponse((String) data, requestId, status);

	}
	@Override
	public void onError(final int statusCode, final String error) {

	}
}
