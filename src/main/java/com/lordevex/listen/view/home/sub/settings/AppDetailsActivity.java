/*
 * Activity that only inflates the app-details settings layout; its lifecycle hooks and intent
 * handler do nothing.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlefen.common.api.context.AbsApiActivty;
import com.lordevex.childrenlisten.R;

public class AppDetailsActivity extends AbsApiActivty
{

	@Override
	public void initContext(Bundle savedInstanceState)
	{
		

	}

	@Override
	public void resumeContext()
	{
		
		
	}

	@Override
	public void pauseContext()
	{
		

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container)
	{
		// Without an attachToRoot argument and with a non-null container, inflate attaches the
		// layout to container and returns container rather than the layout's root.
		return inflater.inflate(R.layout.ac_app_details_setting,container);
	}

	@Override
	public void handlIntent(Intent intent)
	{
		

	}

}
