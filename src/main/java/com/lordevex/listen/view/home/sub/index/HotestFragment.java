/*
 * Shows a voice list with pull-to-refresh and load-more, plus a gallery and page indicator.
 * loadAds and onRefresh send requests with this fragment as callback. onSuccess passes JSON
 * results to showVoices for the gallery, and onApiAdapterSuccess installs the list adapter and
 * ends the refresh. List data is cached under recommend/hotest and gallery data under
 * recommend/adresources, and the click handlers build playlists from those keys, so tapped indices
 * refer to the last cached data. Load-more pages go through HotestLoadMoreListener, which advances
 * page and calls appendVoices.
 */
package com.lordevex.listen.view.home.sub.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.context.IPullToRefresh;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.widget.util.AdapterUtils;
import com.garlefen.common.widget.viewpage.AdGallery;
import com.garlefen.common.widget.viewpage.PageIndicatorView;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlaylistJsonParser;
import com.lordevex.listen.view.details.DetailsActivity;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotestFragment extends AbsApiFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener,
		IPullToRefresh, IApiAdapterListener, IDataCallbackListener, XListView.IXListViewListener  {
	static int launchCount=0;
	XListView listView;
	AdGallery adGallery;
	Handler handler = new Handler();
	PageIndicatorView pageIndicator;

	/**
	 * Next load-more page. It starts at 2 and is incremented by HotestLoadMoreListener only after
	 * a successful reply.
	 */
	int page = 2;
	/**
	 * An empty array only shows a message. Otherwise the rows are added and the whole data set is
	 * re-cached under recommend/hotest, so click positions stay in step with the list.
	 */
	final void appendVoices(JSONArray itemData) {
		ApiDebug.Log(getClass(), "updateComment");
		if (itemData.length() == 0) {
			UserApp.showMessage(getActivity(), "没有更多数据");
		} else {
			try {
				currentAdapter().addDataSet(itemData);
				ListenApp.putDocValue("recommend", "hotest", currentAdapter().getDataSet()
						.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	private ApiJsonArrayAdapter currentAdapter() {
		return (ApiJsonArrayAdapter) AdapterUtils.getCurrentAdapter(listView);
	}
	/**
	 * Starts the initial request without a progress indicator, with this fragment as callback.
	 */
	public void loadAds() {
		VoiceRequests.loadVoicesNoProgress(getActivity(),this);
	}

	/**
	 * Logs the raw result, then fills the gallery from data.voices. An empty array invalidates the
	 * status and changes nothing. Otherwise the items are cached under recommend/adresources and
	 * the indicator is set to one page per item.
	 */
	public void showVoices(JSONObject result, int id, AjaxStatus status) {
		try {
			ApiDebug.Log("gallery", result.toString(), getClass());
			JSONObject data = result.getJSONObject("data");
			JSONArray itemData = data.getJSONArray("voices");

			if (itemData.length() == 0) {
				status.invalidate();
			} else {
				ApiJsonArrayAdapter arrayAdapter = new ApiJsonArrayAdapter(
						getActivity(),
						itemData,
						R.layout.playable_layout_big,
						VoiceRequests.idFields, VoiceRequests.singleViewId);
				ListenApp.putDocValue("recommend", "adresources", itemData
						.toString());
				adGallery.setAdapter(arrayAdapter);
				pageIndicator.setTotalPage(arrayAdapter.getCount());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public HotestFragment() {

	}

	@Override
	public void onRefresh() {

			VoiceRequests.loadVoicesForceRefresh(getActivity(),this, true);

	}

	@Override
	public void onLoadMore() {
		// Replies go to a separate listener, so they append rows rather than replace the adapter.
		VoiceRequests.loadFeaturedVoices(getActivity(), page, new HotestLoadMoreListener(this));
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {

	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		// initPullToRefreshView must run first so that listView exists when results arrive.
		initPullToRefreshView();
		loadAds();
	}

	@Override
	public void initPullToRefreshView() {
		listView = (XListView) getView().findViewById(R.id.dynamic_list);
		listView.setEmptyView(getView().findViewById(android.R.id.empty));
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.listen_fragment_hotest, null);
	}

	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		// Sets this fragment as the adapter's click listener, caches its data under
		// recommend/hotest, then installs it and ends the refresh state.
		ApiJsonArrayAdapter apiAdapter = (ApiJsonArrayAdapter) adapter;
		apiAdapter.setOnClickListener(this);
		ListenApp.putDocValue("recommend", "hotest", apiAdapter.getDataSet()
				.toString());
		listView.setAdapter((ListAdapter) adapter);
		listView.stopRefresh();
	}

	@Override
	public void onClick(View v) {
		// The control's Integer tag is the row index into the recommend/hotest playlist. A view
		// without a tag fails when the value is unboxed.
		int position = (Integer) v.getTag();
		ApiDebug.Log(getClass(), "position--->" + position);
		Playlist playlist = PlaylistJsonParser.loadPlaylist("精品",
				"recommend", "hotest");
		switch (v.getId()) {
		case R.id.item_store_number:
		case R.id.play:
			PlaybackRequest playbackRequest = new PlaybackRequest(
					playlist.getTrack(position), getActivity());
			playbackRequest.requestPlayback();
			break;
		case R.id.detail:
			PlayActivity.launchAtPosition(getActivity(), playlist, position);
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public void onError(String message, int requestId) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List taps open the player from recommend/hotest at the row id. Gallery taps open details
		// from recommend/adresources.
		if (listView.equals(parent)) {
			Playlist playlist = PlaylistJsonParser.loadPlaylist("最熱",
					"recommend", "hotest");
			PlayActivity.launchAtPosition(getActivity(), playlist, (int)id);
		} else if (adGallery.equals(parent)) {
			Playlist playlist = PlaylistJsonParser.loadPlaylist("推荐",
					"recommend", "adresources");
			DetailsActivity.start(getActivity(), playlist, (int) id);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the gallery drives the page indicator.
		if (adGallery.equals(parent)) {
			pageIndicator.setCurrentPage(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void pauseContext() {

	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().selectRadio(getActivity(),0);
	}

	@Override
	public void onSuccess(Object data, int requestId, AjaxStatus status) {
		// Every result arriving here is cast to JSONObject and shown in the gallery.
		showVoices((JSONObject) data, requestId, status);
	}

	@Override
	public void onError(int resultStatusCode, String detail) {
		
	}

}
