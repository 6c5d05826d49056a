/*
 * Receives stream URL responses for PlayerEngineImpl. Responses whose request id is -1 or differs
 * from the engine's current trackId are ignored. For a current request, status 200 goes to
 * handleTrackResponse, and every other status shows the same message. Errors passed to onError are
 * dropped.
 */
package com.lordevex.childrenlisten.play;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.app.ListenApp;

import org.json.JSONObject;

class TrackUrlCallback implements IDataCallbackListener {
	final PlayerEngineImpl player;

	TrackUrlCallback(PlayerEngineImpl player) {
		this.player = player;
	}

	@Override
	public void onError(int errorCode, String errorMsg) {

	}

	@Override
	public void onSuccess(Object object, int requestId,
			AjaxStatus ajaxStatus) {
		handleResponse((JSONObject) object, requestId, ajaxStatus);

	}

	public void handleResponse(JSONObject json, int id, AjaxStatus status) {
		// A response with id 12 while trackId is 15 is discarded, so an answer for a track the
		// user has left never plays.
		if (id != -1 && id == player.trackId) {
			switch (status.getCode()) {
			case 200:
				player.handleTrackResponse(json);
				break;
			case 401:
				UserApp.showMessage(ListenApp.getInstance(),
						"请重新登录");
				break;
			case 403:
				UserApp.showMessage(ListenApp.getInstance(),
						"请重新登录");
				break;
			default:
				UserApp.showMessage(ListenApp.getInstance(),
						"请重新登录");
				break;
			}
		}
	}

}
