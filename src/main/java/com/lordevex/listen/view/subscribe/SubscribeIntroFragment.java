/*
 * Inflates the subscribe intro layout and gives a LoginFragment controller an AQuery over the
 * inflated view, then sends clicks on phonetext to that controller. The fragment keeps no state of
 * its own, and the controller must be a click listener because AQuery's clicked() takes one.
 */
package com.lordevex.listen.view.subscribe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.controller.subscribe.LoginFragment;

/**
 * Page shown after a successful subscription; phonetext logs in through the LoginFragment
 * controller.
 */
public class SubscribeIntroFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching it here too would add it twice.
		View view = inflater.inflate(R.layout.fm_subscribe_intro, container, false);
		LoginFragment controller = new LoginFragment(getActivity(), new AQuery(view));
		controller.aq.id(R.id.phonetext).clicked(controller);
		return view;
	}
}
