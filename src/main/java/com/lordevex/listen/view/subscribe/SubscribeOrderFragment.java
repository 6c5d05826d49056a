/*
 * Builds the first subscribe page by inflating its layout and handing an AQuery over it to a
 * MoreFragment controller. Clicks from the submit button, the login view and the register text all
 * go to that one controller instance.
 */
package com.lordevex.listen.view.subscribe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.controller.subscribe.MoreFragment;

/**
 * First page of the subscribe flow, run by the MoreFragment controller.
 */
public class SubscribeOrderFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fm_subscribe_order, container, false);
		MoreFragment controller = new MoreFragment(getActivity(), new AQuery(view));
		// AQuery's id() moves the same query object to a new view, so each clicked() in the chain
		// binds the view selected just before it.
		controller.aq.id(R.id.submitbutton).clicked(controller).id(R.id.loginView).clicked(controller)
				.id(R.id.registerText).clicked(controller);
		return view;
	}
}
