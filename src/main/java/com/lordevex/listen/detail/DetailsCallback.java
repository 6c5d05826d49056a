/*
 * Dispatches the JSON responses for the detail page's requests sent with its dataListener. On HTTP
 * 200, a result id that equals the current track id refreshes the comment count and reloads the
 * first comment page, and then the switch acts on the id. A 401 opens the login screen. Other
 * codes and onError change nothing.
 */
package com.lordevex.listen.detail;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.listen.view.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

class DetailsCallback implements IDataCallbackListener {

	final VoiceDetailPage owner;

	DetailsCallback(VoiceDetailPage page) {
		owner = page;
	}

	@Override
	public void onSuccess(Object responseData, int resultId, AjaxStatus status) {
		// The cast requires a JSONObject response; any other type throws ClassCastException.
		handleResponse((JSONObject) responseData, resultId, status);
	}

	public void handleResponse(JSONObject json, int resultId, AjaxStatus status) {
		ApiDebug.Log(getClass(), json + "resultId" + resultId);
		if (status.getCode() == 200) {
			// A matching id refreshes the count from detailsModel and reloads the comment list
			// from its first page.
			if (resultId == owner.detailsModel.getCurrentTrackId()) {
				owner.updateCommentCount();
				owner.loadCommentPage(owner.detailsModel
						.getCurrentTrackId());
			}
			// -1: like count updated, -2: next comment page loaded
			switch (resultId) {
			case -1:
				try {
					// Reads data.like.likes. A missing key throws JSONException, which is reported
					// and logged, and the shown like count stays unchanged.
					owner.updateLikeCount(json.getJSONObject("data")
							.getJSONObject("like").getInt("likes"));
				} catch (JSONException e) {
					UmengAnalytics.reportError(owner.activity, e);
					e.printStackTrace();
				}
				break;
			case -2:
				try {
					owner.appendComments(json.getJSONObject("data")
							.getJSONArray("comments"));
					// Ends the list's load-more state once the page is handled, including an empty
					// page, where appendComments only shows a message.
					owner.commentList.stopLoadMore();
				} catch (JSONException e) {
					UmengAnalytics.reportError(owner.activity, e);
					e.printStackTrace();
				}
				break;
			// Any result id other than -1 and -2, including the track id, ends with
			// commentList.stopLoadMore().
			default:
				owner.commentList.stopLoadMore();
				break;
			}
		} else if (status.getCode() == 401) {
			// Opens login as a new task. Any status other than 200 or 401 is ignored.
			LoginActivity.startNewTask(owner.activity);

		}
	}

	@Override
	public void onError(int errorCode, String errorMsg) {

	}
}
