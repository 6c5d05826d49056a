/*
 * Handles the response of a category load-more request for a ClassifyListFragment. On HTTP 200
 * with a successful BasicMessage, it increments the fragment's page and passes the "voices" array
 * to appendVoices(). A failed BasicMessage shows its message to the user. Other HTTP statuses and
 * onError() are ignored.
 */
package com.lordevex.listen.view.home.sub.classify;

import com.alibaba.fastjson.JSON;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.listen.model.bean.BasicMessage;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

class PageCallback implements IDataCallbackListener {

	final ClassifyListFragment  fragment;

	PageCallback( ClassifyListFragment fragment ){
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result, int requestId, AjaxStatus ajaxStatus) {
		handleResponse((String) result, requestId, ajaxStatus);
	}

	@Override
	public void onError(int code, String info) {

	}

	public void handleResponse(String result, int requestId, AjaxStatus ajaxStatus) {
		if(ajaxStatus.getCode() == HttpURLConnection.HTTP_OK){  
			BasicMessage basicMessage = JSON.parseObject(result, BasicMessage.class);

			if(  basicMessage.isSuccess()){
				// Incrementing only on success means a rejected load-more asks for the same page
				// next time; for example, a successful page 2 moves page to 3.
				fragment.page ++;
				// Reparses the fastjson output as org.json, the type appendVoices() expects.
				String jsonString = basicMessage.getData().getJSONArray("voices").toJSONString();
				try {
					JSONArray array = new JSONArray(jsonString);
					fragment.appendVoices(array);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{ 
				UserApp.showMessage(fragment.getActivity(),  basicMessage.getMessage());
			}
		}

	}
}
