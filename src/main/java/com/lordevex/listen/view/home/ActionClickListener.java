/*
 * Handles the intro's start button: it records that the intro has been seen and moves on to the
 * next screen.
 */
package com.lordevex.listen.view.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;

class ActionClickListener implements View.OnClickListener {
	final ActionActivity activity;

	ActionClickListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_screen_start:
			SharedPreferences userDetails = activity.getSharedPreferences(
					"user_info", Context.MODE_PRIVATE);

			Editor edit = userDetails.edit();
			// commit writes synchronously; with isFirst false, SplashscreenActivity.navigateNext
			// goes to RecommenderActivity instead of the intro.
			edit.putBoolean("isFirst", false);
			edit.commit();
			// When isUnicomCarrier is set, launchIfNotLoggedIn opens DinggouActivity only for a
			// user with no saved user name; the intro finishes either way.
			if (!ListenApp.isUnicomCarrier) {
				RecommenderActivity.start(activity);
			} else {
				DinggouActivity.launchIfNotLoggedIn(activity);
			}
			activity.finish();

		}
	}
}
