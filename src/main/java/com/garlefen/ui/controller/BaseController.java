package com.garlefen.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.androidquery.AQuery;

/**
 * Holds the screen's context and its view finder for the controllers, pages and models built on
 * it.
 */
public class BaseController {

	public Context mContext;
	public AQuery aq;

	public BaseController(Context context, AQuery aq) {
		this.mContext = context;
		this.aq = aq;
	}

	public BaseController(Context context) {
		this.mContext = context;
	}

	public Activity getActivity() {
		return (Activity) mContext;
	}

	public FragmentActivity getFragmentActivity() {
		return (FragmentActivity) mContext;
	}

	public FragmentManager getFragmentManager() {
		return getFragmentActivity().getSupportFragmentManager();
	}
}
