/*
 * Passes a label built from the current time, formatted by TimeUtils, to the fragment's
 * pull-to-refresh view; RecommendFragment.b posts it after a pull-down.
 */
package com.lordevex.listen.view.home.sub.index;

import com.garlefen.common.util.TimeUtils;

import java.util.Date;

class UpdateTimeRunnable implements Runnable {
	final RecommendFragment fragment;

	UpdateTimeRunnable(RecommendFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void run() {
		fragment.pullToRefreshView.a("最近更新"+TimeUtils.formatDate(new Date(System.currentTimeMillis())));
	}
}
