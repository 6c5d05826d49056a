/*
 * Lifecycle of the baby info page: initContext wraps the inflated layout in an AQuery, builds the
 * presenter over it and calls showBabyInfo once. resumeContext and pauseContext switch the shared
 * title and the catalog view, and pauseContext also refreshes MoreActivity's user state.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

/**
 * Baby info page. It builds the same presenter class as AvatarFragment but only shows the stored info.
 */
public class BabyInfoFragment extends AbsApiFragment {
	/**
	 * Created in initContext, so it is null until the page's view exists.
	 */
	public com.lordevex.listen.controller.mine.BabyInfoFragment presenter;

	@Override
	public void initContext(Bundle savedInstanceState) {
		AQuery viewFinder = new AQuery(getView());
		presenter = new com.lordevex.listen.controller.mine.BabyInfoFragment(
				getActivity(), viewFinder);
      
		
		
		presenter.showBabyInfo();
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fm_baby_info, container, false);
	}

	

	/**
	 * The host must be MoreActivity, since this method casts to it without a check.
	 */
	@Override
	public void pauseContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("更多");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.GONE);
		
		((MoreActivity) getActivity()).presenter.refreshUserState();

	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("宝宝信息");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.VISIBLE);
	}

}
