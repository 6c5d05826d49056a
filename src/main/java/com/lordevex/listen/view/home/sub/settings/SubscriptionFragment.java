/*
 * Plan page that shows either the subscribed or the non-subscribed layout, depending on the user's
 * VIP state, and wires the subscribe button to SubscriptionClickListener. userDao is created in
 * handleArguments and read on every resume, so the VIP check is repeated each time the page comes
 * back.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlefen.common.api.context.AbsApiFragment;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.login.UserDao;

public class SubscriptionFragment extends AbsApiFragment {
	

	UserDao userDao;
	private View.OnClickListener clickListener;

	public SubscriptionFragment() {
		// Created once and attached again on each resume; it reads userDao through this fragment
		// only when clicked.
		clickListener = new SubscriptionClickListener(this);
	}

	

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		userDao = new UserDao(getActivity());
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		// Null root with attachToRoot false returns the layout's own root.
		return inflater.inflate(R.layout.fm_subscription, null, false);
	}

	@Override
	public void pauseContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("更多");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(View.GONE);
		// The type check lets this page run in hosts other than MoreActivity without a failed
		// cast.
		if (getActivity() instanceof MoreActivity)
			((MoreActivity) getActivity()).presenter.refreshUserState();

	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("我的套餐");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(View.VISIBLE);
		
		// After this block exactly one of the two layouts is visible.
		if (!userDao.isVipUser()) {

		getView().findViewById(R.id.layout_subscription).setVisibility(View.GONE);
		getView().findViewById(R.id.layout_non_subscription).setVisibility(View.VISIBLE);
	
		}else 
		{
			getView().findViewById(R.id.layout_subscription).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.layout_non_subscription).setVisibility(View.GONE);
		}
		
		getView().findViewById(R.id.subscribe_button).setOnClickListener(clickListener);

	}

}
