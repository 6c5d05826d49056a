/*
 * Receives ApiDataFetch results with the request's callback id, or the failure code and message.
 */
package com.garlefen.common.api.controll.fetch;

import com.androidquery.callback.AjaxStatus;

public interface IDataCallbackListener {
	public void onSuccess(Object object, int id, AjaxStatus status);
	public void onError(int code, String error);

}
