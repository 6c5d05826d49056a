/*
 * Shows the bookshelf screen as a HomeActivity subclass. launch() starts it unless the caller
 * already is one. initContext() locks portrait and builds a DownloadPage helper plus a banner ad,
 * and resumeContext() and pauseContext() pair the helper's observer registration with its removal.
 * While the static babyMode flag is set, the back key is swallowed and a hint is shown, so the
 * screen cannot be left with back.
 */
package com.lordevex.listen.view.home.sub.bookshelf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.app.UserApp;
import com.galribex.AdViewLayout;
import com.galribex.b_2;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.Constants;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.download.view.DownloadPage;
import com.lordevex.listen.view.home.HomeActivity;

public class BookShelfFragment extends HomeActivity implements b_2{
	 	
	public DownloadPage bookShelfHelper;
	public static boolean babyMode = false;
	public static void launch(Activity activity){
		
		// Calling from this activity itself starts nothing; otherwise CLEAR_TOP brings an existing
		// instance in the task to the front instead of stacking another copy, with a fade
		// transition.
		if( ! (activity instanceof BookShelfFragment) ){
			Intent intent = new Intent();
			intent.setClass(activity, BookShelfFragment.class );
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the back key is intercepted, and only in baby mode; returning true consumes it, so
		// the activity stays open and the user is told to tap the top-right arrow. Every other
		// key, and every key when babyMode is false, goes to the default dispatch.
		if( babyMode){
			switch(event.getKeyCode()){
			case KeyEvent.KEYCODE_BACK:
				UserApp.showMessage(BookShelfFragment.this, "请点击右上角的箭头退出宝宝模式");
				return true;
			}
		}
		
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void initContext(Bundle savedInstanceState) {

		this.setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );  
		
		AQuery aQuery = new AQuery(BookShelfFragment.this);
		bookShelfHelper = new DownloadPage(this, aQuery);
		 
		
		// The ad container is optional in the inflated layout; when R.id.ad is absent, no ad view
		// is created.
		LinearLayout ad = (LinearLayout) findViewById(R.id.ad);  
		
		if(ad != null){
			ad.setVisibility(View.VISIBLE);
			
			AdViewLayout adViewLayout = new AdViewLayout(this, Constants.adId);
			
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			adViewLayout.setLayoutParams(lp); 
			adViewLayout.a(this);  
			
			ad.addView(adViewLayout);
			
			ad.invalidate();
		}
		 
	}

	@Override
	public void handlIntent(Intent intent) {
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_bookshelf, null);
	}

	@Override
	public void pauseContext() {
		
		UmengAnalytics.basicPause(this);
		
		// Removing the refresh callback and unregistering here balances registerObserver() in
		// resumeContext(), so the helper gets no updates while the screen is paused.
		bookShelfHelper.removeRefreshCallback();
		bookShelfHelper.unregisterObserver();
	}

	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		bookShelfHelper.registerObserver();
		ListenApp.getInstance().bindTitleView(this).setText("书架");
		ListenApp.getInstance().toggleBanner(this);
		((RelativeLayout) findViewById(R.id.rl_title_content_content)  ).setBackgroundResource(R.drawable.menu_bg);
		// Edit buttons are rebound on every resume, after the title and banner are set up.
		bookShelfHelper.bindEditButtons();
		

		// Passes 2 to selectRadio, where the classify screen passes 1.
		ListenApp.getInstance().selectRadio(this, 2);
	}
 
	@Override
	public void a() { 
	}

	@Override
	public void b() { 
		Log.i("test", "onDisplayAd");
	}
	
}
