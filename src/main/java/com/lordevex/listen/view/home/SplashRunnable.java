package com.lordevex.listen.view.home;

import android.view.View;

import com.lordevex.childrenlisten.R;

/**
 * Posted 2000 ms after the splash is created. It starts the fade whose end triggers navigation.
 */
class SplashRunnable implements Runnable {
	final SplashscreenActivity activity;

	SplashRunnable(SplashscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		  View splashImg = activity.findViewById(R.id.iv_splash_copyright);
		splashImg.startAnimation(activity.fadeAnimation);
	}

}
