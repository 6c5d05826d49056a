/*
 * Callbacks for an adapter that is ready, or for an error with its callback id.
 */
package com.garlefen.common.api.controll;

import android.widget.Adapter;

public interface IApiAdapterListener {
	public void onApiAdapterSuccess(Adapter adapter);
	public void onError(String jsonValue, int callbackId);

}
