package com.lordevex.listen.view.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.jpush.android.api.InstrumentedActivity;

import com.garlefen.common.analytics.UmengAnalytics;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.InterstitialAd;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;

public class SplashscreenActivity extends InstrumentedActivity {

	Animation fadeAnimation;
	private boolean isFirstRun;

	final void navigateNext() {
		SharedPreferences userDetails = getSharedPreferences("user_info",
				MODE_PRIVATE);
		// isFirst defaults to true; ActionClickListener sets it to false when the intro's start
		// button is tapped.
		isFirstRun = userDetails.getBoolean("isFirst", true);
		if (isFirstRun) {

			Intent intent = new Intent(SplashscreenActivity.this,
					ActionActivity.class);
			startActivity(intent);
			finish();
			// From then on, SplashAnimationListener skips navigateNext and calls
			// RecommenderActivity.startWithDinggou instead.
			ListenApp.getSharedDoc(this).insertOrUpdateDoc("firstrun", true);
		} else {
			Intent intent = new Intent(SplashscreenActivity.this,
					RecommenderActivity.class);
			startActivity(intent);
			finish();
		}
	}

	private Handler handler;
	private Runnable startAnimationTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InterstitialAd.adEnabled = true;
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_splashscreen);

		findViewById(R.id.iv_splash_copyright);

		ListenApp.getDeviceInfo(this);

		fadeAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		// Keeps the image faded after the animation ends instead of letting it snap back before
		// the next screen opens.
		fadeAnimation.setFillAfter(true);
		handler = new Handler();

		startAnimationTask = new SplashRunnable(this);
		
		fadeAnimation
				.setAnimationListener(new SplashAnimationListener(this));

		handler.removeCallbacks(startAnimationTask);
		// After 2000 ms SplashRunnable starts the fade, and the end of the fade triggers
		// navigation.
		handler.postDelayed(startAnimationTask, 2000);

		// With isMobileCarrier set, the iv_splash_op image gets a different background drawable.
		if (ListenApp.isMobileCarrier) {
			ImageView iv = (ImageView) findViewById(R.id.iv_splash_op);
			iv.setBackgroundResource(R.drawable.win_splash_logo);
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
        UmengAnalytics.basicPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

        UmengAnalytics.basicResume(this);

	}

}
