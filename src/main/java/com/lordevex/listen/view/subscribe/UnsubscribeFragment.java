/*
 * Inflates the unsubscribe layout and leaves its behaviour to a CancelVipFragment controller,
 * which attaches its own listeners to the layout through bindCancelButton.
 */
package com.lordevex.listen.view.subscribe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.controller.subscribe.CancelVipFragment;

/**
 * Unsubscribe page for VIP users, run by the CancelVipFragment controller.
 */
public class UnsubscribeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fm_unsubscribe, container, false);
		// The new controller is not stored, so the fragment holds no reference to it after this
		// call.
		new CancelVipFragment(getActivity(), new AQuery(view)).bindCancelButton();
		return view;
	}
}
