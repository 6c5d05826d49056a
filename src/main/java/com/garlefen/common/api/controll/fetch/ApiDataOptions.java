/*
 * Bundles the context, listener, result type and callback id that ApiDataFetch's options
 * constructor copies. The id stays -1 unless set afterwards.
 */
package com.garlefen.common.api.controll.fetch;

import android.content.Context;

public class ApiDataOptions {
	public Context ctx;
	public IDataCallbackListener callbackListener;
	public Class type;
	public int callbackId = -1;

	public ApiDataOptions(Context ctx,
			IDataCallbackListener callbackLinstener, Class type) {
		this.ctx = ctx;
		this.callbackListener = callbackLinstener;
		this.type = type;
	}

}
