/*
 * Runs a paged intro screen: a MyScrollLayout of pages with a row of dot indicators, where the
 * disabled dot marks the current page, plus a start button handled by ActionClickListener. On
 * creation it can also start background requests, depending on the ListenApp autoPlay and autoNext
 * flags. It also makes sure the download folder exists and holds a .nomedia marker. Page changes
 * reach updateIndicator through onPageSelected, which the scroll layout calls once it is
 * registered at the end of initViews.
 */
package com.lordevex.listen.view.home;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.task.DownloadStore;
import com.lordevex.childrenlisten.api.VoiceRequests;

import java.io.File;
import java.io.IOException;

public class ActionActivity extends Activity implements PageChangeListener {

	private MyScrollLayout scrollLayout;
	private LinearLayout indicatorLayout;
	private RelativeLayout startButton;

	/**
	 * Holds one indicator per page, taken by position from indicatorLayout; an enabled indicator
	 * is not the current page.
	 */
	private ImageView[] indicators;

	private int pageCount;
	private int currentPage;

	private void initViews() {
		// init scrollLayout, indicatorLayout, and startButton
		scrollLayout = ((MyScrollLayout) findViewById(R.id.ml_screen_container));
		indicatorLayout = ((LinearLayout) findViewById(R.id.ll_screen_indicator));
		startButton = ((RelativeLayout) findViewById(R.id.rl_screen_start));

		startButton.setOnClickListener(startClickListener);

		// The layout must hold at least one page, and at least as many ImageView children in
		// indicatorLayout as pages, or the loop or indicators[0] fails.
		pageCount = scrollLayout.getChildCount();
		indicators = new ImageView[pageCount];

		for (int i = 0; i < pageCount; i++) {
			indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(i);
		}

		currentPage = 0;
		indicators[currentPage].setEnabled(false);

		scrollLayout.setOnPageChangeListener(this);
	}

	private void updateIndicator(int index) {

		// Out-of-range or unchanged indexes are ignored. Example: with currentPage 0, index 2
		// re-enables dot 0, disables dot 2 and sets currentPage to 2.
		if (index < 0 || index > pageCount - 1 || currentPage == index)
			return;

		indicators[currentPage].setEnabled(true);
		indicators[index].setEnabled(false);
		currentPage = index;
	}

	private View.OnClickListener startClickListener = new ActionClickListener(this);

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_action);

		initViews();

		if (ListenApp.autoPlay) {
			VoiceRequests.registerDevice(this, new ConfigFetchCallback(this));
		}
		if (ListenApp.autoNext) {
			// Fetches the stored access token for the saved OAuth user; when there is none,
			// autoNext is cleared and sign-in is not attempted.
			String token = new BasicHandleToken(this, BasicHandleToken.getOauthUserName(this)).fetchToken(TokenType.ACCESS_TOKEN);
			if (token != null)
				VoiceRequests.signInAccount(this, token, new TokenFetchCallback(this));
			else {
				ListenApp.autoNext = false;
			}
		}
		try {
			File downloadDir = new File(DownloadStore.getDownloadPath());
			if (!downloadDir.exists()) {
				downloadDir.mkdirs();
			}
			// A .nomedia file keeps the Android media scanner from indexing the downloaded files.
			File noMedia = new File(DownloadStore.getDownloadPath(), ".nomedia");
			if (!noMedia.isFile()) {
				noMedia.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (savedInstanceState != null) {
			Log.d("lifecycle", "rec ->init" + savedInstanceState.get("ok"));
		}

	}

	@Override
	public void onPageSelected(int index) {
		updateIndicator(index);
	}

}
