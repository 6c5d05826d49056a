/*
 * Calls UmengUpdate.autoUpdate for the activity only while the static
 * RecommenderActivity.launchCount is below 1, then increments it, so later runs skip.
 */
package com.lordevex.listen.view.home.sub.index;

import com.garlefen.common.autoupdate.umeng.UmengUpdate;

class AutoUpdateRunnable implements Runnable {
	final RecommenderActivity activity;

	AutoUpdateRunnable(RecommenderActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		if (RecommenderActivity.launchCount <1 ) {
			UmengUpdate.autoUpdate(activity, false);
			RecommenderActivity.launchCount++;
		}
	}
}
