/*
 * Runs the voice list requests against the local stub server, with the test itself as the adapter
 * listener. A successful load hands back an adapter whose row count and first row are checked.
 * Each failing load must call onError exactly once. errors() waits for the running count to reach
 * a target, so the five failing calls are checked one after another.
 */
package com.lordevex.childrenlisten.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.garlefen.common.api.controll.IApiAdapterListener;
import com.lordevex.childrenlisten.R;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceRequestsTest implements IApiAdapterListener {

	/**
	 * Set by onApiAdapterSuccess, which may arrive on a later loop turn, so the test waits for it
	 * instead of reading it at once.
	 */
	Adapter adapter;
	/**
	 * Counts every onError call across the test. Each step waits for the count to grow by exactly
	 * one.
	 */
	int errors;

	@Test
	public void aCategoryListBecomesAnAdapter() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		VoiceRequests.loadVoicesByCategory(2, activity, this);
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return adapter != null;
			}
		}));
		// Category 2 on the stub server yields three rows, and the first row's category_name view
		// shows the first name.
		assertEquals(3, adapter.getCount());
		View row = adapter.getView(0, null, null);
		assertEquals("小星星", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
	}

	@Test
	public void anAnswerWithoutTheListOrNoAnswerReachesOnError() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ApiAdapterLoader loader = new ApiAdapterLoader(activity, VoiceUrls.voiceListUrl(2), this);
		String[] from = VoiceRequests.voiceListFields;
		int[] to = VoiceRequests.voiceListViewIds;
		// Each of the four load styles, with or without progress and as load or refresh, must end
		// in onError and not in an adapter.
		loader.load("albums", R.layout.item_voice, from, to);
		errors(1);
		loader.loadWithProgress("albums", R.layout.item_voice, from, to);
		errors(2);
		loader.refresh("albums", R.layout.item_voice, from, to);
		errors(3);
		loader.refreshWithProgress("albums", R.layout.item_voice, from, to);
		errors(4);
		// a path the server does not have: no result at all
		new ApiAdapterLoader(activity, VoiceUrls.apiBase() + "/voice/none.json", this).refresh("voices", R.layout.item_voice, from, to);
		errors(5);
	}

	/**
	 * assertTrue fails the test if Idle.until returns false, that is, if the count never reaches
	 * the target.
	 */
	void errors(final int count) throws Exception {
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return errors == count;
			}
		}));
	}

	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onError(String message, int code) {
		errors++;
	}
}
