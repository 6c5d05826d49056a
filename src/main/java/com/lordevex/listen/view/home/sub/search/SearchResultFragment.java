/*
 * Shows search results for one keyword. showSearch pops the back stack and swaps in a new instance
 * carrying the trimmed keyword. handleArguments reads the keyword, and initContext loads the
 * search URL into a list adapter. On success the adapter's data set is saved under the
 * "search"/"result" doc key. Each click rebuilds a Playlist from that key: a row opens
 * DetailsActivity, while the two row buttons either request playback of that track or open
 * PlayActivity at its position.
 */
package com.lordevex.listen.view.home.sub.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.ApiAdapterLoader;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlaylistJsonParser;
import com.lordevex.listen.view.details.DetailsActivity;

import java.io.UnsupportedEncodingException;

/**
 * 
 * 搜索结果
 * 
 */
public class SearchResultFragment extends AbsApiFragment implements View.OnClickListener, AdapterView.OnItemClickListener,IApiAdapterListener{
	AQuery holder;
	String keyword;
    private ListView listView;
	/**
	 * The keyword travels in the arguments bundle, which Android keeps when it recreates the
	 * fragment.
	 */
	public static SearchResultFragment newInstance(final String keyword) {
		final SearchResultFragment fragment = new SearchResultFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 处理搜索内容
	 * 
	 * @param keyword
	 *            搜索内容
	 * @param supportFragmentManager
	 *            Fragment管理器
	 */
	public static void showSearch(final String keyword, final FragmentManager supportFragmentManager) {

		// A null keyword does nothing. Otherwise the trimmed keyword replaces the content fragment.
		if (keyword != null) {
			// The pop runs synchronously, so the previous entry is gone before the replacement is
			// added; with an empty stack nothing is popped.
			supportFragmentManager.popBackStackImmediate();
			ApiDebug.Log(SearchResultFragment.class, "backcount"+supportFragmentManager.getBackStackEntryCount());
			if (keyword != null || keyword.trim().length() > 0) {
				final SearchResultFragment fragment = newInstance(keyword.trim());
				FragmentUtils.replaceDefault(R.id.fragment_content, supportFragmentManager, fragment);

			}
		}
	}

	public void loadResults(String keyword) {
		try {
			// A failure building the URL is only printed, and the list then gets no adapter.
			final ApiAdapterLoader loader = new ApiAdapterLoader(getActivity(), VoiceUrls.searchUrl(keyword), this);
			// Rows come from the response's "voices" array using home_list_item, with
			// VoiceRequests' field names mapped to its view ids; the result arrives at
			// onApiAdapterSuccess.
			loader.loadWithProgress("voices", R.layout.home_list_item, VoiceRequests.voiceListFields, VoiceRequests.voiceListViewIds);
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// Sets the keyword that initContext then passes to loadResults.
		keyword = getArguments().getString("keyword");
	}
	@Override
	public void initContext(Bundle savedInstanceState) {
		listView = (ListView) getView().findViewById(R.id.home_list);
		listView.setOnItemClickListener(this);
		holder=new AQuery(getActivity());
		loadResults(keyword);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.body_content_search_sub_result, null);
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must be an Integer position; unboxing throws on a null tag or one
		// of another type.
		int position=(Integer) v.getTag();
		ApiDebug.Log(getClass(), "position--->"+position);
		// Rebuilt from the doc saved in onApiAdapterSuccess, so position indexes the same data set
		// the list shows.
		Playlist playlist=PlaylistJsonParser.loadPlaylist("搜索结果", "search", "result");
		switch (v.getId()) {
		case R.id.item_userful_praise_number:
			ApiDebug.showLogInfo(getActivity(), "position--->"+playlist.getTrack(position).getTrack().getStream());
			PlaybackRequest playbackRequest=new PlaybackRequest(playlist.getTrack(position),getActivity());
			playbackRequest.requestPlayback();
			break;
		case R.id.item_store_number:
			PlayActivity.launchAtPosition(getActivity(),playlist, position);
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		if (adapter != null) {
            ApiJsonArrayAdapter jsonAdapter=((ApiJsonArrayAdapter) adapter);
            // This fragment becomes the adapter's click listener, the source of the button clicks
            // onClick handles.
            jsonAdapter.setOnClickListener(this);
            // Saved before the adapter is shown, so any click can already rebuild the playlist
            // from "search"/"result".
            ListenApp.putDocValue("search","result", jsonAdapter.getDataSet().toString());
            listView.setAdapter(jsonAdapter);
        }
		
	}

	@Override
	public void onError(String error, int statusCode) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Playlist playlist=PlaylistJsonParser.loadPlaylist("搜索结果", "search", "result");
		// The row id, narrowed to int, is passed as the index into the rebuilt playlist.
		DetailsActivity.start(getActivity(), playlist, (int) id);
		
	}

	@Override
	public void pauseContext() {
		
	}

	@Override
	public void resumeContext() {
		
	}

	

}
