/*
 * Shows one playlist track's details with comments. The static start methods pack the playlist and
 * selected position into the intent under "playlist" and "position", the keys DetailsModel reads.
 * A VoiceDetailPage presenter built in initContext drives the screen. CommentFragment reaches that
 * public presenter to send comments.
 */
package com.lordevex.listen.view.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiActivty;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Playlist;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.listen.detail.VoiceDetailPage;

/**
 * 详细界面，可以进行评论
 */
public class DetailsActivity extends AbsApiActivty {
	/**
	 * Assigned in initContext, so it is null until then.
	 */
	public VoiceDetailPage detailsPresenter;

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing DetailsActivity in the task
	 * instead of stacking another one.
	 */
	public static void start(Context context, Playlist playlist, int position) {
		Intent intent = new Intent(context, DetailsActivity.class);
		ApiDebug.Log(PlayActivity.class.getSimpleName(),
				"playlist-->" + playlist.size(),
				PlayActivity.class);
		intent.putExtra("playlist", playlist);
		intent.putExtra("position", position);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	/**
	 * Works like the other start method but without CLEAR_TOP; duration is never put into the
	 * intent.
	 */
	public static void start(Context context, Playlist playlist,
			int position, int duration) {
		Intent intent = new Intent(context, DetailsActivity.class);
		ApiDebug.Log(PlayActivity.class.getSimpleName(),
				"playlist-->" + playlist.size(),
				PlayActivity.class);
		intent.putExtra("playlist", playlist);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	public void back(View view) {
		onBackPressed();
	}

	@Override
	public void handlIntent(Intent intent) {
		ApiDebug.Log("playlist", "handleIntent",
				getClass());
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AQuery viewFinder = new AQuery(this);
		detailsPresenter = new VoiceDetailPage(this, viewFinder);
		LinearLayout headView = (LinearLayout) getLayoutInflater()
				.inflate(R.layout.body_content_details_head, null);
		detailsPresenter.setupView(headView);
		detailsPresenter.initCommentList();
		((ToggleButton) findViewById(R.id.albumContentExpand))
				.setOnCheckedChangeListener(this.detailsPresenter);
		viewFinder.id(R.id.middle_title).text("详情页");
		viewFinder.id(R.id.back).visible();
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup root) {
		return inflater.inflate(R.layout.body_content_details, root);

	}

	@Override
	public void pauseContext() {
	}

	/**
	 * Finishes before launching PlayActivity, so pressing back in the player does not return here.
	 */
	public void play(View view) {
		finish();
		PlayActivity.launch(this);
	}

	@Override
	public void resumeContext() {
		// Runs on every resume, so the banner is toggled each time this screen comes back.
		ListenApp.getInstance().toggleBanner(this);
	}
}
