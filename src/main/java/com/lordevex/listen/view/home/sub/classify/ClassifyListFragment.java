/*
 * Shows one category's voices in a pull-to-refresh XListView, using the "id", "album", "age",
 * "ageMin" and "ageMax" arguments to choose between category and age-range requests. The initial
 * load and onRefresh() go through VoiceRequests with this fragment as the IApiAdapterListener, and
 * onApiAdapterSuccess() installs the adapter it receives. onLoadMore() instead uses a PageCallback
 * or AgePageCallback, which bumps page and calls appendVoices() to add rows to the current
 * adapter. Each loaded data set is stored through ListenApp.putDocValue under "classify" and the
 * album name. Item taps build a Playlist via PlaylistJsonParser from that same pair.
 */
package com.lordevex.listen.view.home.sub.classify;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.context.IPullToRefresh;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.widget.util.AdapterUtils;
import com.galribex.AdViewLayout;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.Constants;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlaylistJsonParser;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;

public class ClassifyListFragment  extends AbsApiFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IPullToRefresh, IApiAdapterListener, XListView.IXListViewListener   {


	int albumId;
	String albumName;
	XListView listView;
	/**
	 * Age bounds from the arguments, defaulting to 0 and 7; they are sent as strings and only when
	 * ageFilter is true.
	 */
	int ageMin;
	int ageMax;
	boolean ageFilter;

	Handler handler = new Handler();
	/**
	 * Starts at 2 because the initial request loads the first page. onLoadMore() asks for this page, and
	 * only a successful response advances it. For example, the first load-more asks for page 2,
	 * then page becomes 3.
	 */
	int page = 2;

	/**
	 * Reads the adapter back from the list view instead of caching it, so appendVoices() works on
	 * whichever adapter onApiAdapterSuccess() set last.
	 */
	private ApiJsonArrayAdapter getDataAdapter() {
		return (ApiJsonArrayAdapter) AdapterUtils.getCurrentAdapter(listView);
	}


	/**
	 * Only "id" and "album" are set, so handleArguments() falls back to ageFilter false and ages 0
	 * to 7, and the fragment loads by category.
	 */
	public static ClassifyListFragment newInstance(int albumId, String name ){

		ClassifyListFragment fragment = new ClassifyListFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("id", albumId);
		arguments.putString("album", name); 

		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Stops both the pull-refresh and load-more indicators and stamps the refresh time; each
	 * appendVoices() path and each new adapter ends here.
	 */
	private void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}


	public void appendVoices(JSONArray voices ){
		ApiDebug.Log(getClass(), "updateComment");
		// An empty page marks the end of the list: the indicators stop, a "no more stories"
		// message shows, and the adapter is left unchanged.
		if( voices.length() == 0 ){
			finishLoading();
			UserApp.showMessage(getActivity(), "没有更多的故事了");

		}else {
			try {
				getDataAdapter().addDataSet(voices);
				// Stores the whole accumulated data set, not just the new page, so the saved
				// document matches what the list shows.
				ListenApp. putDocValue("classify" , albumName,  getDataAdapter().getDataSet().toString());
				finishLoading();
			} catch (JSONException e) {
				finishLoading();
				e.printStackTrace();
			}
		}

	}
	// reloads the first page
	@Override
	public void onRefresh() {
		// A refresh replaces the list through onApiAdapterSuccess(), so paging restarts at 2.
		page = 2;
		if( !ageFilter )
			VoiceRequests.loadVoicesByCategory(albumId, getActivity(), this);
		else
			VoiceRequests.loadVoicesByAge(albumId, String.valueOf(ageMin),String.valueOf( ageMax), getActivity(), this);
	}

	// loads the next page
	@Override
	public void onLoadMore() { 
		// Each request gets a new callback that holds this fragment; the callback, not this
		// method, advances page on success.
		if( !ageFilter )
			VoiceRequests.loadVoicesByCid( getActivity(), albumId, page,  new PageCallback( this) );
		else
			VoiceRequests.loadVoicesByAgeRange(getActivity(),albumId, page,  String.valueOf(ageMin),String.valueOf( ageMax),   new AgePageCallback( this));
	}

	@Override
	public void onError(String info, int type) {
	}


	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// Without arguments, the defaults are album id 1, the unknown-category name, category
		// mode, and ages 0 to 7.
		albumId = getArguments() != null ? arguments.getInt("id") : 1;
		albumName = getArguments() != null ? arguments.getString("album") : "未知分类";
		ageFilter = getArguments() != null ? arguments.getBoolean("age", false) : false;  
		ageMin = getArguments() != null ? arguments.getInt("ageMin", 0) : 0;  
		ageMax = getArguments() != null ? arguments.getInt("ageMax", 7) : 7;  

	}

	@Override
	public void initPullToRefreshView() {
		listView = (XListView) getView().findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);  
		listView.setOnItemClickListener(this);
	}


	@Override
	public void initContext(Bundle savedInstanceState) {
		initPullToRefreshView();  
		// Uses the same request choice as onRefresh(), passing this fragment as the listener.
		if( !ageFilter )
			VoiceRequests.loadVoicesByCategory(albumId, getActivity(), this);
		else
			VoiceRequests.loadVoicesByAge(albumId, String.valueOf(ageMin),String.valueOf( ageMax), getActivity(), this);

		// The ad container is looked up in the activity's layout, not the fragment's, and is
		// optional.
		LinearLayout ad = (LinearLayout) getActivity().findViewById(R.id.ad);  
		if(ad != null){
			ad.setVisibility(View.VISIBLE); 
			AdViewLayout adViewLayout = new AdViewLayout(getActivity(), Constants.adId);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			adViewLayout.setLayoutParams(lp);    
			// The cast requires the hosting activity to be a ClassifyActivity; any other host
			// throws ClassCastException here whenever R.id.ad exists.
			adViewLayout.a((ClassifyActivity) getActivity());

			ad.addView(adViewLayout);
			ad.invalidate();
		}

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragmnet_pull, null);
	}


	@Override
	public void pauseContext() {
		// Pausing restores the generic classify title and hides the back view; resumeContext()
		// sets the album title and shows back again.
		ListenApp.getInstance().bindTitleView(getActivity()).setText("分类");
		getActivity().findViewById(R.id.back).setVisibility(View.GONE);


	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText(albumName);
		getActivity().findViewById(R.id.back).setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A negative id, as a header or footer row in the list gives, is ignored; otherwise the id
		// is used as the track position.
		if(id >= 0L){
			Playlist playlist =  PlaylistJsonParser.loadPlaylist(albumName, "classify", albumName );
			PlayActivity.launchAtPosition(getActivity(),  playlist  , (int) id);
		}
	}


	@Override
	public void onClick(View v) {
		// The tag is unboxed as the row position, so a view without an Integer tag throws here.
		int pos = (Integer) v.getTag();
		ApiDebug.Log(getClass(), "position--->" + pos);
		Playlist playlist =  PlaylistJsonParser.loadPlaylist(albumName, "classify", albumName );
		switch (v.getId()) {
		// The praise-number view plays that track in place, while the store-number view opens
		// PlayActivity at the same position.
		case R.id.item_userful_praise_number:
			ApiDebug.showLogInfo(getActivity(), "position--->" + playlist.getTrack(pos).getTrack().getStream());
			//点击播放按钮
			PlaybackRequest playbackRequest = new PlaybackRequest( playlist.getTrack(pos), getActivity());
			playbackRequest.requestPlayback();

			break;
		case R.id.item_store_number: 
			PlayActivity.launchAtPosition(getActivity(),  playlist  , pos);
			break;

		}


	}  


	@Override
	public void onDestroy() {
		super.onDestroy();
		ListenApp.resetPending();
	}


	
	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		ApiJsonArrayAdapter jsonArrayAdapter = (ApiJsonArrayAdapter) adapter;  
		// Saves the first page under the same "classify" and album key that appendVoices()
		// overwrites later, then routes row button clicks to onClick().
		ListenApp. putDocValue("classify" , albumName,  jsonArrayAdapter.getDataSet().toString() );

		jsonArrayAdapter.setOnClickListener(this);

		// Setting a new adapter replaces any rows loaded earlier, which is how a refresh drops old
		// pages.
		listView.setAdapter(jsonArrayAdapter);
		finishLoading();  
	}



}
