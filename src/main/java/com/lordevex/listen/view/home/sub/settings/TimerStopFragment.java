/*
 * Stop-timer settings page that can run inside MoreActivity or PlayActivity. handleArguments reads
 * the saved index, and initContext builds the StopTimerFragment presenter over the layout and sets
 * up its views. pauseContext restores the host's title: MoreActivity also gets its stop-time state
 * updated and the catalog view hidden, while PlayActivity gets its title field back.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.data.SharedType;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.listen.controller.mine.StopTimerFragment;

public class TimerStopFragment extends AbsApiFragment {
	/**
	 * Read as an int from the shared key stoptimeindex before initContext runs.
	 */
	int stopTimeIndex;
	AQuery viewFinder;
	StopTimerFragment timerPresenter;

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// The result is cast to Integer and unboxed, so a null value throws here.
		stopTimeIndex = (Integer) ListenApp.getSharedDoc(getActivity()).getDataValue(
				"stoptimeindex", SharedType.INT);
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		viewFinder = new AQuery(getView());

		timerPresenter = new StopTimerFragment(getActivity(), viewFinder);
		timerPresenter.setupViews();
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fm_timer_stop, null, false);
	}

	@Override
	public void pauseContext() {

		// Hosts other than these two keep whatever title is set.
		if (getActivity() instanceof MoreActivity) {
			ListenApp.getInstance().bindTitleView(getActivity()).setText("更多");
			((MoreActivity) getActivity()).presenter.updateStopTimeState();
			getActivity().findViewById(R.id.current_catalog_id).setVisibility(
					View.GONE);
		}
		else if (getActivity() instanceof PlayActivity) {
			PlayActivity playActivity = (PlayActivity) getActivity();
			ListenApp.getInstance().bindTitleView(getActivity()).setText(playActivity.title);
		}

	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("定时停止播放");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.VISIBLE);
	}

}
