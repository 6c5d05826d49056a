/*
 * Inflates the SMS verify layout and creates one LoginFragment controller over the inflated view.
 * Both the getdyPassword and submitbutton views are given to that controller as their click
 * handler.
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
 * Phone number and SMS code page of the subscribe flow, run by the LoginFragment controller.
 */
public class SmsVerifyFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fm_sms_verify, container, false);
		LoginFragment controller = new LoginFragment(getActivity(), new AQuery(view));
		controller.aq.id(R.id.getdyPassword).clicked(controller).id(R.id.submitbutton).clicked(controller);
		return view;
	}
}
