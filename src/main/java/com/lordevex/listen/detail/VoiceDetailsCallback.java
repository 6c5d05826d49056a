/*
 * Receives one voice's details as a string and parses it with fastjson into a BasicMessage. On
 * HTTP 200 with a success flag, it stores data.voice in the page's model under the requested id
 * and calls loadDetails again, which now finds them. Any other outcome invalidates the AjaxStatus.
 */
package com.lordevex.listen.detail;

import com.androidquery.callback.AjaxStatus;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.lordevex.listen.model.bean.BasicMessage;

class VoiceDetailsCallback implements IDataCallbackListener {

	final VoiceDetailPage owner;
	private final int voiceId;

	VoiceDetailsCallback(VoiceDetailPage page, int id) {
		owner = page;
		voiceId = id;
	}

	@Override
	public void onSuccess(Object responseData, int resultId, AjaxStatus status) {
		// The cast requires a String response.
		handleDetailsResponse((String) responseData, resultId, status);
	}

	public void handleDetailsResponse(String json, int resultId, AjaxStatus status) {

		if (status.getCode() == 200) {
			BasicMessage message = JSON.parseObject(json, BasicMessage.class);
			if (message.isSuccess()) {
				owner.detailsModel.setDetails(message.getData()
						.getString("voice"), String.valueOf(voiceId));
				owner.loadDetails();
			} else {
				status.invalidate();
			}
		} else {
			status.invalidate();
		}

	}

	@Override
	public void onError(int errorCode, String errorMsg) {

	}

}
