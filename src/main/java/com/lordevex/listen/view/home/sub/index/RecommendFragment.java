/*
 * Shows recommended voices in a grid with pull-to-refresh. initContext loads the popular list with
 * this fragment as adapter listener, and onApiAdapterSuccess installs the adapter and saves its
 * data set under the "recommend"/"newest" doc key. A pull-down reloads that list, while a pull-up
 * fetches the next featured page through RecommendDataListener, which appends it via addVoices.
 * The page field is state shared with that listener: it is reset to 2 on each full load and
 * incremented after each successful page. Clicking an item opens PlayActivity with a PlayOption
 * naming the same doc key and the clicked position.
 */
package com.lordevex.listen.view.home.sub.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.context.IPullToRefresh;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.widget.util.AdapterUtils;
import com.miloisbadboy.view.PullToRefreshView;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlayOption;

import org.json.JSONArray;
import org.json.JSONException;

public class RecommendFragment extends AbsApiFragment implements AdapterView.OnItemClickListener,IPullToRefresh, IApiAdapterListener,com.miloisbadboy.view.a,com.miloisbadboy.view.b{
	GridView gridView; 
	AQuery holder;
	PullToRefreshView pullToRefreshView;
	/**
	 * Starts at 2 to match the reset in onApiAdapterSuccess; only RecommendDataListener moves it
	 * forward.
	 */
	int page=2;

	/**
	 * Casts whatever adapter AdapterUtils reports for the grid to ApiJsonArrayAdapter, the type
	 * onApiAdapterSuccess installs.
	 */
	private ApiJsonArrayAdapter getGridAdapter(){
		return (ApiJsonArrayAdapter)AdapterUtils.getCurrentAdapter(gridView);
	}
	void addVoices(JSONArray voices){
		ApiDebug.Log(getClass(), "updateComment");
		// An empty page only shows a message and leaves both the adapter and the stored doc
		// unchanged.
		if(voices.length()==0){UserApp.showMessage(getActivity(), "没有更多数据");return;}
		try {
			getGridAdapter().addDataSet(voices);
			// The doc is rewritten with the full grown data set, not just the new page, so it
			// holds every loaded page in grid order.
			ListenApp.putDocValue("recommend","newest", getGridAdapter().getDataSet().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/*
	 * @see com.miloisbadboy.view.a#a(com.miloisbadboy.view.PullToRefreshView)
	 * 上拉
	 */
	@Override
	public void a(PullToRefreshView view) {
		// Passes the current page; the listener, not this method, advances it after a successful
		// answer.
		VoiceRequests.loadFeaturedPage(getActivity(), page,100,new RecommendDataListener(this));
	}

	/*
	 * @see com.miloisbadboy.view.b#b(com.miloisbadboy.view.PullToRefreshView)
	 * 下拉刷新
	 */
	@Override
	public void b(PullToRefreshView view) {
		// Reloads with this fragment as listener, so a successful refresh goes through
		// onApiAdapterSuccess and puts page back to 2.
		VoiceRequests.loadPopularVoicesRefresh(getActivity(), this);
		// Posted to run one second later on the view's queue rather than now.
		pullToRefreshView.postDelayed(new UpdateTimeRunnable(this), 1000);
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		holder=new AQuery(getView());
		gridView=holder.id(R.id.home_gridview).getGridView();
		// GridView shows the layout's android.R.id.empty view whenever its adapter is empty.
		holder.id(R.id.home_gridview).getGridView().setEmptyView(getView().findViewById(android.R.id.empty));
		holder.id(R.id.home_gridview).itemClicked(this);
		VoiceRequests.loadPopularVoices(getActivity(), this);
		initPullToRefreshView();
		
	}
	@Override
	public void initPullToRefreshView() {
		pullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.main_pull_refresh_view);
		// Registered under both listener interfaces; the casts choose which overload of a receives
		// this fragment.
		pullToRefreshView.a((com.miloisbadboy.view.b) this);
		pullToRefreshView.a((com.miloisbadboy.view.a) this);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_home, null);
	}

	
	

	@Override
	public void pauseContext() {
		
	}

	@Override
	public void resumeContext() {
		// Looks the view up again on every resume so the field follows the fragment's current
		// view.
		pullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.main_pull_refresh_view);
	}
	
	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		ListenApp.putDocValue("recommend","newest", ((ApiJsonArrayAdapter) adapter).getDataSet().toString());
		holder.id(R.id.home_gridview).adapter(adapter);
		// the grid holds the first page again, so a pull-up asks for the second
		page = 2;
		
	}

	@Override
	public void onError(String error, int statusCode) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The option names the doc key written by onApiAdapterSuccess and addVoices; position is
		// the index in that grid.
		PlayOption options =new PlayOption("最新", "recommend", "newest");
		PlayActivity.launchWithOption(getActivity(), options, position);
	}
	
	

}
