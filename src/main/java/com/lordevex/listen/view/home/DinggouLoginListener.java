/*
 * Opens LoginActivity from DinggouActivity. When the intro opened that screen, RecommenderActivity
 * is started first so it sits beneath the login screen, and DinggouActivity finishes.
 */
package com.lordevex.listen.view.home;

import android.view.View;

import com.lordevex.listen.view.home.sub.index.RecommenderActivity;
import com.lordevex.listen.view.login.LoginActivity;

class DinggouLoginListener implements View.OnClickListener {
	final DinggouActivity activity;

	DinggouLoginListener(DinggouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (DinggouActivity.fromActionActivity) {
			RecommenderActivity.start(activity);
			LoginActivity.start(activity);
			activity.finish();
		} else {
			LoginActivity.start(activity);
		}
	}
}
