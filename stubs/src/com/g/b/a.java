package com.g.b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * Stand-in for the app's obfuscated welcome-page helper (com.g.b.a), built in code: a(adapter)
 * makes a fragment that shows the adapter's pages side by side to swipe through.
 */
public class a extends Fragment {
	private SpinnerAdapter adapter;

	public static a a(SpinnerAdapter adapter) {
		a fragment = new a();
		fragment.adapter = adapter;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Gallery pages = new Gallery(getActivity());
		pages.setAdapter(adapter);
		return pages;
	}
}
