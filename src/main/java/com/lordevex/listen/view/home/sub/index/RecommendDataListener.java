/*
 * Consumes one page of featured voices requested by RecommendFragment's pull-up. A successful body
 * advances the fragment's page counter and appends its "voices" array to the grid through
 * addVoices. A failed body shows the server message.
 */
package com.lordevex.listen.view.home.sub.index;

import com.alibaba.fastjson.JSON;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.listen.model.bean.BasicMessage;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles pull-up page responses. Only a 200 answer is read; the pull-up footer is completed in
 * every case.
 */
class RecommendDataListener implements IDataCallbackListener {
	final RecommendFragment fragment;
	RecommendDataListener(RecommendFragment fragment) {
		this.fragment=fragment;
	}

	public void handleResponse(final String data, final int requestId, final AjaxStatus status) {
		if (status.getCode() == 200) {
			final BasicMessage basicMessage = JSON.parseObject(data,BasicMessage.class);
			if (basicMessage.isSuccess()) {
				// Page advances before the array is parsed, so the next pull-up asks for the
				// following page even if parsing below fails.
				fragment.page++;
				// The fastjson array is turned into text and reparsed as an org.json JSONArray
				// because addVoices takes that type.
				final String voices = basicMessage.getData().getJSONArray("voices").toJSONString();
				JSONArray array;
				try {
					array = new JSONArray(voices);
					fragment.addVoices(array);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				UserApp.showMessage(fragment.getActivity(), basicMessage.getMessage());
			}

		}
		// the footer is done whatever the answer
		fragment.pullToRefreshView.b();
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
