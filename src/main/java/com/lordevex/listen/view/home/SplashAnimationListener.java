/*
 * Decides where the splash screen goes once its fade-out ends, based on the "firstrun" flag in the
 * app's shared document, and then finishes the splash activity.
 */
package com.lordevex.listen.view.home;

import android.util.Log;
import android.view.animation.Animation;

import com.garlefen.common.api.data.SharedType;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;

class SplashAnimationListener implements Animation.AnimationListener {
	final SplashscreenActivity activity;

	SplashAnimationListener(SplashscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// The stored value is unboxed to boolean, so "firstrun" must hold a Boolean. navigateNext
		// sets it to true when it opens the intro; while it is false, navigateNext chooses between
		// the intro and RecommenderActivity using the isFirst preference.
		Object res = ListenApp.getSharedDoc(activity).getDataValue(
				"firstrun", SharedType.BOOLEAN);
		boolean introLaunched = (Boolean) res;

		if (introLaunched == false) {
			activity.navigateNext();
			Log.i("test", "ss-->isFirstOpen()");
		} else {
			RecommenderActivity.startWithDinggou(activity);

			Log.i("test", "ss-->is not FirstOpen");
		}
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
