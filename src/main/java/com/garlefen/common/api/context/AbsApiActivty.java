package com.garlefen.common.api.context;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base screen: onCreate shows what initView gives (a view already attached to the container, a
 * detached one, or null), then calls handlIntent and initContext; onResume and onPause call
 * resumeContext and pauseContext.
 */
public abstract class AbsApiActivty extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = initView(getLayoutInflater(),
				(ViewGroup) findViewById(android.R.id.content));
		if (view != null && view.getParent() == null) {
			setContentView(view);
		}
		handlIntent(getIntent());
		initContext(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handlIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeContext();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseContext();
	}

	public Context getApiContext() {
		return this;
	}

	public abstract void handlIntent(Intent intent);

	public abstract void initContext(Bundle savedInstanceState);

	public abstract View initView(LayoutInflater inflater, ViewGroup container);

	public abstract void pauseContext();

	public abstract void resumeContext();
}
