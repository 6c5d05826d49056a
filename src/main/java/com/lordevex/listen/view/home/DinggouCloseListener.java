/*
 * Closes DinggouActivity; when the intro opened it, the intro has already finished, so
 * RecommenderActivity is started first and the user lands on it.
 */
package com.lordevex.listen.view.home;

import android.view.View;

import com.lordevex.listen.view.home.sub.index.RecommenderActivity;

class DinggouCloseListener implements View.OnClickListener {
	final DinggouActivity activity;

	DinggouCloseListener(DinggouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		if (DinggouActivity.fromActionActivity) {
			RecommenderActivity.start(activity);
			activity.finish();
		} else {
			activity.finish();
		}
	}
}
