/*
 * Subclasses fill in five hooks and get them called at fixed lifecycle points. Because initContext
 * waits for onActivityCreated, it can use both the view initView returned and the host activity.
 * onCreateView hands initView's result straight to the framework, so returning null leaves the
 * fragment without a view.
 */
package com.garlefen.common.api.context;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: handleArguments in onCreate, initView in onCreateView, initContext once the view
 * exists, resumeContext and pauseContext in onResume and onPause.
 */
public abstract class AbsApiFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null when the fragment was created without a Bundle, so
		// handleArguments must accept null.
		handleArguments(getArguments(), savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater, container);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initContext(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		resumeContext();
	}

	@Override
	public void onPause() {
		super.onPause();
		pauseContext();
	}

	public abstract void handleArguments(Bundle arguments, Bundle savedInstanceState);

	public abstract void initContext(Bundle savedInstanceState);

	public abstract View initView(LayoutInflater inflater, ViewGroup container);

	public abstract void pauseContext();

	public abstract void resumeContext();
}
