/*
 * Search screen. initContext sets the layout, wires the search button, fetches hot keywords with
 * caching, and starts a NoiseDetector whose messages go to SearchHandler. handleKeywords turns the
 * answer into the keywords array and registers HotKeyLayoutListener, which builds and animates a
 * SearchKeyManager on the first layout and sets layoutReady. Once that flag is set, each resume
 * clears contentLayout and starts a fresh manager over the same keywords. Typed text from the
 * search button, or the text of any other clicked TextView, goes to
 * SearchResultFragment.showSearch.
 */
package com.lordevex.listen.view.home.sub.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.widget.hotkeys.SearchKeyManager;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.recording.NoiseDetector;
import com.lordevex.listen.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends HomeActivity implements View.OnClickListener,IDataCallbackListener {
	SearchKeyManager keyManager;
	/**
	 * Filled by handleKeywords; read by HotKeyLayoutListener and resumeContext whenever they build
	 * a SearchKeyManager.
	 */
	String[] keywords;
	public int viewWidth = 0;
	public int viewHeight = 0;
	public AQuery holder;
	public AbsoluteLayout contentLayout;
	/**
	 * Set only by HotKeyLayoutListener; until it is true, resumeContext leaves the keyword area
	 * alone.
	 */
	boolean layoutReady = false;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity; the
	 * NoiseDetector started in initContext sends to it.
	 */
	Handler handler=new SearchHandler(this);
	private void loadHotKeywords() {
		// The activity is both context and callback, so the answer arrives at onSuccess as a
		// JSONObject.
		final ApiDataFetch apiDataFetch = new ApiDataFetch(this, VoiceUrls.keywordTopUrl(), this, JSONObject.class);
		apiDataFetch.sendHaveCache(RequestHeaders.build(this), R.id.progressBar1);
	}

	public static void start(Activity activity) {
		// Called from a SearchActivity it does nothing, so SearchHandler messages never stack a
		// second search screen. Otherwise CLEAR_TOP reuses a running instance by closing
		// activities above it, with a fade transition.
		if (!(activity instanceof SearchActivity)) {
			final Intent intent = new Intent().setClass(activity, SearchActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}
	public void handleKeywords(final JSONObject response, final int requestId,final AjaxStatus status) {
		JSONArray data;
		final List<String> keyslist = new ArrayList<String>();
		final List<Integer> searchCounts = new ArrayList<Integer>();
		try {
			ApiDebug.Log("search", response.toString(),getClass());
			data = response.getJSONObject("data").getJSONArray("keywords");
			// With fewer than 13 entries the AjaxStatus is invalidated, which in AQuery keeps this
			// response out of its cache; the entries are still shown.
			if (data.length() < 13) {
				status.invalidate();
			}
			for (int i = 0; i < data.length(); i++) {
				final JSONObject item = data.getJSONObject(i);
				final String keyword = item.getString("keyword");
				final int searchCount = item.getInt("searchCount");
				keyslist.add(keyword);
				searchCounts.add(searchCount);
				ApiDebug.Log(getClass(), keyword+"serachcount"+searchCount);
				}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		 // Runs even after a JSONException, so keywords holds whatever entries were read before
		 // the failure, possibly none.
		 keywords = keyslist.toArray(new String[keyslist.size()]);
		 // Each answer adds another listener, and the layoutReady guard lets only the first layout
		 // after it build the key manager.
		 contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HotKeyLayoutListener(this));

	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		super.initContext(savedInstanceState);
		setContentView(R.layout.activity_search);
		holder=new AQuery(this);
		// Looked up before loadHotKeywords runs, because handleKeywords adds a layout listener to
		// this view.
		contentLayout = (AbsoluteLayout) findViewById(R.id.content_layout);
		holder.id(R.id.search_btn).clicked(this);
		loadHotKeywords();
		new NoiseDetector(handler).start();
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.activity_search, null);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.search_btn: {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
			final String keyword=holder.id(R.id.search_edit).getEditText().getText().toString();
			// Blank or whitespace-only input shows a prompt and returns before any fragment
			// change.
			if(keyword==null||keyword.trim().length()==0){UserApp.showMessage(this, "请填写搜索内容");return;}
			SearchResultFragment.showSearch(keyword, getSupportFragmentManager());
			break;
		}
		default:
			// Any other TextView click counts as a keyword pick: its text fills the search box and
			// is searched, with the soft keyboard set hidden.
			if (v instanceof TextView){
				this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				final String keyword=((TextView)v).getText().toString();
				holder.id(R.id.search_edit).text(keyword);
				SearchResultFragment.showSearch(keyword, getSupportFragmentManager());
			}
			
			break;
		}
	}

	@Override
	public void pauseContext() {
		UmengAnalytics.basicPause(this);
		super.pauseContext();
	}

	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		  // Only after the first layout has measured contentLayout: its children are cleared
		  // before a new manager over the same keywords starts animating.
		  if (layoutReady) {
		        contentLayout.removeAllViews();
		        keyManager = new SearchKeyManager(keywords, this);
		        keyManager.startAnimation();
		    }
		super.resumeContext();
		ListenApp.getInstance().bindTitleView(this).setText("搜索");
		ListenApp.getInstance().toggleBanner(this);
		ListenApp.getInstance().selectRadio(this, 3);
	}

	@Override
	public void onSuccess(final Object data, final int requestId, final AjaxStatus status) {
		// The cast matches the JSONObject.class given to ApiDataFetch in loadHotKeywords.
		final JSONObject result = (JSONObject) data;
			handleKeywords(result, requestId, status);
	}

	@Override
	public void onError(int code, String error) {
		
	}

}
