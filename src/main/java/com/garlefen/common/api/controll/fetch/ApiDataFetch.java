/*
 * Wraps AQuery to request one URL. The constructors fix the url, result type, listener and
 * callback id. The send variants and post then write headers, cache and expiry settings onto the
 * shared callback and start the call. Results reach the listener's onSuccess with the stored id,
 * and failures reach its onError with the code and message. post also sets form params and always
 * skips the file cache.
 */
package com.garlefen.common.api.controll.fetch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.util.cache.ApiCacheOptions;

import java.util.Map;
import java.util.Set;

public class ApiDataFetch {

	private AQuery fetchQuery;
	private String url;
	IDataCallbackListener callbackListener;
	/**
	 * Stays -1 unless a constructor with an id sets it, and is passed back unchanged with each
	 * result.
	 */
	int id = -1;
	private Class callbackType;
	/**
	 * One callback serves every request from this instance; url, type, headers, params and the file
	 * cache are written onto it before each send. Headers add up over the sends.
	 */
	AjaxCallback callback = new AjaxCallback() {

		@SuppressWarnings("unchecked")
		public void callback(String url, Object object, AjaxStatus status) {
			// The base AjaxCallback handling runs first, before the params are cleared and the
			// listener is told.
			super.callback(url, object, status);
			Log.i("test", "url:" + url);
			Log.i("test", "object:" + object);
			// the params of a post are not sent again by a later plain send
			params(null);
			callbackListener.onSuccess(object, id, status);
		}

		@Override
		public void failure(int code, String error) {
			super.failure(code, error);
			callbackListener.onError(code, error);
		}

	};

	public ApiDataFetch(Context context, String url,
			IDataCallbackListener callbackListoner, Class type) {

		setFetchQuery(context);
		this.url = url;
		this.callbackListener = callbackListoner;
		this.callbackType = type;

	}

	public ApiDataFetch(Context context, String url,
			IDataCallbackListener callbackListoner, Class type, int id) {

		setFetchQuery(context);
		this.url = url;
		this.callbackListener = callbackListoner;
		this.id = id;
		this.callbackType = type;
	}

	public ApiDataFetch(ApiDataOptions options, String url) {
		setFetchQuery(options.ctx);
		this.url = url;
		this.callbackListener = options.callbackListener;
		this.id = options.callbackId;
		this.callbackType = options.type;
	}

	@SuppressWarnings("unchecked")
	private void send(Object progress) {

		callback.url(url);
		callback.type(callbackType);
		// The progress object picks the indicator. A non-null progress of any other type sends no
		// request.
		if (progress != null) {

			if (progress instanceof Integer) {
				// An Integer is taken as the id of the progress view.
				int viewId = (Integer) progress;
				fetchQuery.progress(viewId).ajax(callback);
			} else if (progress instanceof Dialog) {
				fetchQuery.progress((Dialog) progress).ajax(callback);
			} else if (progress instanceof View) {
				fetchQuery.progress(progress).ajax(callback);
			}
		} else {
			fetchQuery.ajax(callback);
		}
	}

	private void setFetchQuery(Context context) {
		// With an Activity the AQuery is bound to that activity, and any other context gets a
		// plain AQuery.
		if (context instanceof Activity) {
			fetchQuery = new AQuery((Activity) context);
		} else {
			fetchQuery = new AQuery(context);
		}

	}

	public void post(ApiPostBody apiPostBody, Object progress) {
		// The params must be on the callback before sendNoCache starts the request so that they
		// travel with it.
		callback.params(apiPostBody.params);
		sendNoCache(apiPostBody.heads, progress);
	}

	public void send(Map heads, Object progress, boolean isCache, long expire) {
		if (heads != null) {
			Set<String> keys = heads.keySet();
			for (String key : keys) {
				// Each header value is cast to String, so the map must hold string values.
				callback.header(key, (String) heads.get(key));
			}
		}
		callback.fileCache(isCache);
		// Any non-zero expire is used as given. The zero passed by sendHaveCache and sendNoCache
		// ends at EXPIRE_DEFAULT unless CACHE_REFRESHED is itself zero.
		if (expire != 0) {
			callback.expire(expire);
		} else if (expire == ApiCacheOptions.CACHE_REFRESHED) {
			callback.expire(ApiCacheOptions.CACHE_REFRESHED);
		} else {
			callback.expire(ApiCacheOptions.EXPIRE_DEFAULT);
		}
		send(progress);
	}

	public void sendHaveCache(Map heads, Object progress) {
		send(heads, progress, true, 0);
	}

	public void sendNoCache(Map heads, Object progress) {

		send(heads, progress, false, 0);
	}

	public void sendRefresh(Map heads, Object progress) {

		send(heads, progress, true, ApiCacheOptions.CACHE_REFRESHED);
	}

}
