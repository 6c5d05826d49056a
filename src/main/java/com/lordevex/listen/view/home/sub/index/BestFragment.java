/*
 * Shows a pull-to-refresh list of voices with an advert gallery as its list header. onRefresh and
 * loadInitial reload the list through VoiceRequests with this fragment as callback.
 * onApiAdapterSuccess installs the list adapter, and onSuccess hands JSON results to showVoices,
 * which fills the gallery. Whenever list or gallery data changes, its JSON is written to the app
 * document under recommend/best or recommend/adresources, and the click handlers build playlists
 * from those same keys, so a tapped index refers to the data last stored. Load-more pages go
 * through BestLoadMoreListener, which advances page and calls appendVoices.
 */
package com.lordevex.listen.view.home.sub.index;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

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
import com.lordevex.childrenlisten.api.ApiFetcher;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlaylistJsonParser;
import com.lordevex.listen.view.details.DetailsActivity;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BestFragment extends AbsApiFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener,
		IPullToRefresh, IApiAdapterListener, IDataCallbackListener, XListView.IXListViewListener {

	XListView listView;
	AdGallery adGallery;
	Handler handler = new Handler();
	PageIndicatorView pageIndicator;
	LayoutInflater inflater;
	/**
	 * Cleared when no active network is found while the header is built. Nothing shown sets it
	 * back to true, and while it is false showVoices leaves the offline gallery adapter in place.
	 */
	boolean hasNetwork=true;
	/**
	 * Next page requested by onLoadMore. It starts at 2 because the first page comes from the
	 * initial load. BestLoadMoreListener increments it after each successful reply, so the first
	 * load-more asks for page 2 and the next for page 3.
	 */
	int page = 2;
	/**
	 * Adds a load-more page to the list adapter and re-caches the full data set under
	 * recommend/best, so playlists built on click include the new rows. An empty array only shows
	 * a no-more-data message. If addDataSet throws, the cache write is skipped.
	 */
	final void appendVoices(JSONArray itemData) {
		ApiDebug.Log(getClass(), "updateComment");
		if (itemData.length() == 0) {
			UserApp.showMessage(getActivity(), "没有更多数据");
		} else {
			try {
				currentAdapter().addDataSet(itemData);
				ListenApp.putDocValue("recommend", "best", currentAdapter().getDataSet()
						.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The cast assumes onApiAdapterSuccess has already installed an ApiJsonArrayAdapter on the
	 * list.
	 */
	private ApiJsonArrayAdapter currentAdapter() {
		return (ApiJsonArrayAdapter) AdapterUtils.getCurrentAdapter(listView);
	}
	

	/**
	 * Builds the gallery header. When getActiveNetworkInfo returns null it sets
	 * OfflineGalleryAdapter. It then starts the advert fetch with this fragment as callback, so
	 * the gallery can be filled later.
	 */
	public View createHeader() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View headerView = inflater.inflate(R.layout.gallery_view_layout, null);
		adGallery = (AdGallery) headerView.findViewById(R.id.ad_gallery);
		ConnectivityManager connectivityManager=(ConnectivityManager) headerView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
		if(networkInfo==null){//没有网络
			adGallery.setAdapter(new OfflineGalleryAdapter(this));
			hasNetwork=false;
			Log.i("test","hasNetWork");
		}
		pageIndicator = (PageIndicatorView) headerView
				.findViewById(R.id.page_indicator_view);
		adGallery.setOnItemSelectedListener(this);
		adGallery.setId(100);
		adGallery.setOnItemClickListener(this);
		new ApiFetcher(getActivity(), this).fetchAdverts(10);
		return headerView;
	}

	/**
	 * Five header drawables handed to the gallery adapter in showVoices, together with the
	 * R.id.des view id.
	 */
	int[] imageResIds = new int[] { R.drawable.head_001, R.drawable.head_002,
			R.drawable.head_003, R.drawable.head_004, R.drawable.head_005 };

	/**
	 * Fills the gallery from data.voices. An empty array invalidates the request status and leaves
	 * the gallery as it was. Otherwise the items are cached under recommend/adresources, which
	 * onItemClick reads back, and the indicator gets one page per adapter item, so 4 voices give 4
	 * pages.
	 */
	public void showVoices(JSONObject result, int id, AjaxStatus status) {
		try {
			JSONObject data = result.getJSONObject("data");
			JSONArray itemData = data.getJSONArray("voices");
			if (itemData.length() == 0) {
				status.invalidate();
			} else {
				Log.i("test", "itemData-->"+itemData +"/n id-->"+id+";status-->"+status);
				ApiJsonArrayAdapter arrayAdapter = new ApiJsonArrayAdapter(
						getActivity(), itemData, R.layout.playable_layout_big,
						VoiceRequests.idFields, VoiceRequests.singleViewId,
						imageResIds, R.id.des);
				ListenApp.putDocValue("recommend", "adresources", itemData
						.toString());
				// With no network at header time the offline adapter stays, but the cache and the
				// page count are still updated below.
				if(hasNetwork){
					adGallery.setAdapter(arrayAdapter);
				}
				adGallery.setFadingEdgeLength(0);
				pageIndicator.setTotalPage(arrayAdapter.getCount());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public BestFragment() {

	}

	@Override
	public void onRefresh() {
		VoiceRequests.loadRecommendedVoices(getActivity(),this);

	}

	@Override
	public void onLoadMore() {
		// Sends the fixed first argument 15 and the current page to a separate listener, so the
		// reply appends rows instead of replacing the adapter.
		VoiceRequests.loadVoicesByCid(getActivity(), 15, page, new BestLoadMoreListener(this));
	}

	public void loadInitial() {
		VoiceRequests.loadRecommendedVoices(getActivity(),this);
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {

	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		// initPullToRefreshView must run first because it assigns listView, which setEmptyView
		// uses.
		initPullToRefreshView();
		listView.setEmptyView(getView().findViewById(android.R.id.empty));
		loadInitial();
	}

	@Override
	public void initPullToRefreshView() {
		listView = (XListView) getView().findViewById(R.id.listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		View headerView = createHeader();
		headerView.requestFocus();
		headerView.setFocusable(true);
		// The header is added before any adapter is set, as older ListView versions require
		// addHeaderView to come before setAdapter. The adapter arrives later in
		// onApiAdapterSuccess.
		listView.addHeaderView(headerView);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.listen_fragment_best, null);
		this.inflater = inflater;
		return view;
	}

	/**
	 * Makes this fragment the adapter's click listener for the play and detail controls. It caches
	 * the data under recommend/best for playlist building, installs the adapter and ends the
	 * pull-to-refresh state.
	 */
	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		ApiJsonArrayAdapter apiAdapter = (ApiJsonArrayAdapter) adapter;
		apiAdapter.setOnClickListener(this);
		ListenApp.putDocValue("recommend", "best", apiAdapter.getDataSet()
				.toString());
		listView.setAdapter(apiAdapter);
		listView.stopRefresh();
	}

	@Override
	public void onClick(View v) {
		// The tapped control's tag must be an Integer row index set by the adapter, and that index
		// is used into the playlist built from recommend/best.
		int position = (Integer) v.getTag();
		ApiDebug.Log(getClass(), "position--->" + position);
		Playlist playlist = PlaylistJsonParser.loadPlaylist("精品",
				"recommend", "best");
		// item_store_number and play both start playback of that track, while detail opens the
		// player at the same index.
		switch (v.getId()) {
		case R.id.item_store_number:
		case R.id.play:
			ApiDebug.showLogInfo(getActivity(), "position--->"
					+ playlist.getTrack(position).getTrack().getStream());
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
	public void onError(String message, int requestId) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Uses the row id rather than position, because position in this list also counts the
		// header view.
		if (listView.equals(parent)) {
			Playlist playlist = PlaylistJsonParser.loadPlaylist("精品",
					"recommend", "best");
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
		// Only gallery selections move the page indicator.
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
		// Any result delivered here is cast to JSONObject and shown in the gallery, whichever
		// request produced it.
		showVoices((JSONObject) data, requestId, status);
	}

	@Override
	public void onError(int resultStatusCode, String detail) {
		
	}
}
