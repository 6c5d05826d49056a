/*
 * Handles load-more replies for HotestFragment. A successful 200 reply is parsed with fastjson
 * into BasicMessage, its voices array is converted to an org.json array and appended, and the
 * owner's page counter advances.
 */
package com.lordevex.listen.view.home.sub.index;

import com.androidquery.callback.AjaxStatus;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.listen.model.bean.BasicMessage;

import org.json.JSONException;

import java.net.HttpURLConnection;

class HotestLoadMoreListener  implements IDataCallbackListener {
	final HotestFragment owner;

	HotestLoadMoreListener(HotestFragment owner) {
		this.owner = owner;
	}

	public void handleResponse(String response, int id, AjaxStatus status){
		// Non-200 responses are dropped without a message and leave the page counter unchanged; the
		// load-more state ends whatever the answer.
		if (status.getCode() == HttpURLConnection.HTTP_OK) {
			BasicMessage basicMessage = JSON.parseObject(response,
					BasicMessage.class);
			// The page advances before the voices are read, so it moves on even if the array is
			// empty or the conversion fails. A failed message is shown to the user instead.
			if (basicMessage.isSuccess()) {
				owner.page++;
				String voices = basicMessage.getData().getJSONArray("voices").toJSONString();
				try {
					org.json.JSONArray itemData = new org.json.JSONArray(voices);
					owner.appendVoices(itemData);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				UserApp.showMessage(owner.getActivity(),
						basicMessage.getMessage());
			}
		}
		owner.listView.stopLoadMore();
	}

	@Override
	public void onSuccess(Object data, int requestId, AjaxStatus status) {
		handleResponse((String)data,requestId,status);
	}

	@Override
	public void onError(int resultStatusCode, String detail) {
		
	}
}
