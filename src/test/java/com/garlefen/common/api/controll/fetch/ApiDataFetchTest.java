/*
 * The test class is its own IDataCallbackListener: every ApiDataFetch it makes reports into the
 * result, status and errorCode fields. again() clears those fields before each request, and
 * await() waits until either callback has fired. The first test takes one url through the cache
 * modes and checks where each answer came from. The second posts a login form to the stub server
 * and covers the success path, the HTTP error path and the path where the caller fails the
 * callback.
 */
package com.garlefen.common.api.controll.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.AQUtility;
import com.garlefen.common.util.EncryptUtils;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDataFetchTest implements IDataCallbackListener {

	/**
	 * The url is both the request and the cache key, so the cache lookup below uses it unchanged.
	 */
	static final String KEYWORDS = "http://primary.example/api/voice/keyword_top.json?top=3";
	Object result;
	AjaxStatus status;
	int errorCode;

	@Test
	public void getsWithHeadersThroughTheThreeCacheModes() throws Exception {
		StubServer.start();
		// Passing null resets android-query's cache directory, so lookups use the default location
		// for this fresh app.
		AQUtility.setCacheDir(null);
		Map<String, String> heads = new HashMap<String, String>();
		heads.put("device-id", "test");
		send(KEYWORDS).sendHaveCache(heads, null);
		await();
		// With an empty cache, the first cached send has to come from the network.
		assertEquals(AjaxStatus.NETWORK, status.getSource());
		// The answer must parse as JSON with three keywords under data.
		assertEquals(3, ((JSONObject) result).getJSONObject("data").getJSONArray("keywords").length());
		// the file is written by the fetch's worker thread
		assertTrue(Idle.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AQUtility.getExistedCacheByUrl(AQUtility.getCacheDir(RuntimeEnvironment.getApplication()), KEYWORDS) != null;
			}
		}));

		send(KEYWORDS).sendHaveCache(heads, null);
		await();
		// The cached file now exists, so the same call is answered from the file.
		assertEquals(AjaxStatus.FILE, status.getSource());
		ApiDataFetch keywords = send(KEYWORDS);
		keywords.sendRefresh(heads, null);
		await();
		// sendRefresh goes to the network even though a cached copy exists.
		assertEquals(AjaxStatus.NETWORK, status.getSource());
		// the same instance, without the cache now
		again(keywords).sendHaveCache(heads, null);
		await();
		assertEquals(AjaxStatus.FILE, status.getSource());
		// Debug mode makes android-query log each request under its AQuery tag; the log is cleared
		// first so that entry 0 is this request.
		AQUtility.setDebug(true);
		ShadowLog.clear();
		again(keywords).sendNoCache(heads, null);
		await();
		AQUtility.setDebug(false);
		// a reused status keeps its first source, so the request log tells
		assertEquals("get:" + KEYWORDS, ShadowLog.getLogsForTag("AQuery").get(0).msg);
	}

	@Test
	public void postsTheFormAndReportsHttpErrors() throws Exception {
		StubServer.start();
		// The form fields of a password grant; the password is sent as its MD5 digest.
		ApiPostBody body = new ApiPostBody();
		body.params = new HashMap<String, String>();
		body.params.put("grant_type", "password");
		body.params.put("username", "13800000001");
		body.params.put("password", EncryptUtils.getMd5("123456".getBytes()));
		ApiDataFetch token = send("http://primary.example/api/oauth/token");
		token.post(body, null);
		await();
		// A successful token post answers with an access_token field.
		assertTrue(((JSONObject) result).has("access_token"));
		// a later plain send on the same instance carries no form
		again(token).sendNoCache(null, null);
		await();
		// Without the form the stub server answers 400, and that status arrives through onSuccess,
		// not onError.
		assertEquals(400, status.getCode());

		// a refused login reaches onSuccess with its status and no result
		body.params.put("password", "wrong");
		ApiDataFetch refused = send("http://primary.example/api/oauth/token");
		refused.post(body, null);
		await();
		assertEquals(null, result);
		assertEquals(400, status.getCode());
		// errorCode 0 shows that onError was not called.
		assertEquals(0, errorCode);

		// a callback failed by its caller reaches onError
		refused.callback.failure(AjaxStatus.TRANSFORM_ERROR, "failed");
		// failure() on the callback routes the code straight to onError, with no request involved.
		assertEquals(AjaxStatus.TRANSFORM_ERROR, errorCode);
	}

	/**
	 * Returns once a callback has recorded something: a status means onSuccess ran, and a non-zero
	 * code means onError did.
	 */
	private void await() throws Exception {
		assertTrue(Idle.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return status != null || errorCode != 0;
			}
		}));
	}

	private ApiDataFetch send(String url) {
		// Each fetch is typed to JSONObject, so result holds a JSONObject on success.
		return again(new ApiDataFetch(RuntimeEnvironment.getApplication(), url, this, JSONObject.class));
	}

	/**
	 * Clears the previous outcome so that await() cannot be satisfied by it; it must run before
	 * every request.
	 */
	private ApiDataFetch again(ApiDataFetch fetch) {
		result = null;
		status = null;
		errorCode = 0;
		return fetch;
	}

	@Override
	public void onSuccess(Object object, int id, AjaxStatus status) {
		result = object;
		this.status = status;
	}

	@Override
	public void onError(int code, String error) {
		errorCode = code;
	}
}
