/*
 * The more settings screen, built on HomeActivity. initContext creates a MineFragment presenter
 * over the screen's views and binds its clicks and menus. Each resume sets the title, selects
 * radio slot 4 and refreshes the user and stop-timer state. Child fragments reach this presenter
 * through the public field to refresh that state when they pause, and start opens the screen with
 * a fade transition.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.FeedbackHelper;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.controller.mine.MineFragment;
import com.lordevex.listen.view.home.HomeActivity;

import net.youmi.android.offers.OffersManager;

public class MoreActivity extends HomeActivity {
	public MineFragment presenter;

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, MoreActivity.class);
		// CLEAR_TOP reuses an instance already in the task and clears the activities above it
		// instead of stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		super.initContext(savedInstanceState);
		AQuery viewFinder = new AQuery(this);
		// Created here, so it exists before any child fragment's pauseContext calls it.
		presenter = new MineFragment(this, viewFinder);
		presenter.bindClickListeners();
		presenter.initMenu(findViewById(R.id.more_menu));
		presenter.initMenuItems(findViewById(R.id.home_header_parent));
		FeedbackHelper.init(this);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		// With a null root the layout is inflated without a parent.
		return inflater.inflate(R.layout.ac_more, null);
	}

	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		ListenApp.getInstance().bindTitleView(this).setText("更多");
		ListenApp.getInstance().selectRadio(this, 4);
		ListenApp.getInstance().toggleBanner(this);
		ListenApp.getInstance().toggleBanner(this);

		// Refreshing on every resume picks up changes made in child pages such as baby info or
		// subscription.
		presenter.refreshUserState();
		presenter.updateStopTimeState();
	}
	

	@Override
	public void pauseContext() {
		// Analytics pause is reported before the base class's pause, as resume reports it first.
		UmengAnalytics.basicPause(this);
		super.pauseContext();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Tells the offers library the app is exiting every time this screen stops.
		OffersManager.getInstance(this).onAppExit(); 
	}

}
