/*
 * Home screen activity built on HomeActivity. Static start helpers bring it to the front from
 * other activities. initContext can register the device and sign in with a stored access token,
 * then prepares the download folder and creates the HomeTabsController that resumeContext
 * refreshes. finish resets two shared-doc values, stops the player engine and fires
 * ListenApp.exitCallback.
 */
package com.lordevex.listen.view.home.sub.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.task.DownloadStore;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.listen.home.tabs.HomeTabsController;
import com.lordevex.listen.view.home.DinggouActivity;
import com.lordevex.listen.view.home.HomeActivity;

import java.io.File;
import java.io.IOException;

public class RecommenderActivity extends HomeActivity{

	static int launchCount = 0;
	public HomeTabsController presenter;
	/**
	 * Does nothing when called from this activity itself. FLAG_ACTIVITY_CLEAR_TOP reuses an
	 * existing instance in the task and finishes the activities above it. The negative request
	 * code means no result is returned, as with startActivity.
	 */
	public static void start(final Activity activity){
		if(!(activity instanceof RecommenderActivity)){
			Intent intent= new Intent().setClass(activity, RecommenderActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(intent, -1);
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			Log.i("test","launch");
		}
	}
	/**
	 * Same launch as start, followed by DinggouActivity.launchIfNotLoggedIn from the calling
	 * activity.
	 */
	public static void startWithDinggou(final Activity activity){
		if(!(activity instanceof RecommenderActivity)){
			Intent intent= new Intent().setClass(activity, RecommenderActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivityForResult(intent, -1);
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			DinggouActivity.launchIfNotLoggedIn(activity);
			Log.i("test","launchFirst");
		}
	}
	
	@Override
	public void finish() {
		// Sets isstoptime to false and stoptimeindex to -1 before finishing, then stops playback
		// and notifies exitCallback if one is registered.
		ListenApp.getSharedDoc(this).insertOrUpdateDoc("isstoptime", false);
		ListenApp.getSharedDoc(this).insertOrUpdateDoc("stoptimeindex", -1);
		super.finish();
		ListenApp.getInstance().getPlayerEngine().stop();
		if(ListenApp.exitCallback!=null){
			ListenApp.exitCallback.onExit();
		}
	}
	
	@Override
	public void handlIntent(Intent intent) {
		super.handlIntent(intent);
		// An exit extra finishes every activity through ListenApp and then this one.
		if (intent.getBooleanExtra("exit", false)) {
			ListenApp.finishAllActivities();
			finish();
		}
		// The update task is posted 2000 ms later on every intent, including exit ones.
		new Handler().postDelayed(new AutoUpdateRunnable(this), 2000);
	}
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.recommend_layout, null);
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		super.initContext(savedInstanceState);
		// With autoPlay set, the device is registered and ConfigDataListener handles the reply.
		if(ListenApp.autoPlay){
			VoiceRequests.registerDevice(this, new ConfigDataListener(this));
		}
		if(ListenApp.autoNext){
			String name=BasicHandleToken.getOauthUserName(this);
			BasicHandleToken token=new BasicHandleToken(this, name);
			String accessToken=token.fetchToken(TokenType.ACCESS_TOKEN);
			// Without a stored access token, autoNext is cleared instead of attempting sign-in.
			if(accessToken!=null){
				VoiceRequests.signInAccount(this, accessToken, new LoginStatusListener(this));
			}else{
				ListenApp.autoNext=false;
			}
		}

		try {
			// Creates the download folder tree if absent. An IOException from creating the marker
			// file is printed and startup continues.
			File newFolder = new File(DownloadStore.getDownloadPath());
			if(!newFolder.exists()){
				newFolder.mkdirs();
			}
			// keeps media scanners out of the download folder
			File nomediaFile = new File(DownloadStore.getDownloadPath(),".nomedia");
			if(!nomediaFile.isFile()){
				nomediaFile.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The ok value comes from onSaveInstanceState and is only logged.
		if(savedInstanceState!=null){
			Log.d("lifecycle","rec ->init"+savedInstanceState.get("ok"));
		}
		AQuery aQuery = new AQuery(this);
		// presenter is created here and used by resumeContext, so initContext must run before the
		// first resume.
		presenter=new HomeTabsController(this, aQuery);
		presenter.init();
		Log.i("test","jpush-->init!");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("lifecycle","rec ->onDestroy");
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.d("lifecycle","rec ->onRestoreInstanceState");
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stored before calling super so it is part of the saved bundle that initContext later
		// reads.
		outState.putString("ok", "hh");
		super.onSaveInstanceState(outState);
		Log.d("lifecycle","rec ->onSaveInstanceState");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("lifecycle","rec ->onStop");
	}
	@Override
	public void pauseContext() {
		   // The analytics pause runs before the base pause.
		   UmengAnalytics.basicPause(this);
		super.pauseContext();
		Log.d("lifecycle","rec ->pause");
	}
	
	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		super.resumeContext();
		// On each resume, refreshes the tabs header, sets the title, selects radio 0 and toggles
		// the banner.
		presenter.updateHead();
		ListenApp.getInstance().bindTitleView(this).setText("首页");
		ListenApp.getInstance().selectRadio(this, 0);
		ListenApp.getInstance().toggleBanner(this);
		Log.d("lifecycle","rec ->resume");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
