/*
 * Handles every message from the NoiseDetector that SearchActivity starts, whatever its content,
 * by calling SearchActivity.start and then clearing RecordState.recording.
 */
package com.lordevex.listen.view.home.sub.search;

import android.os.Handler;
import android.os.Message;

import com.lordevex.childrenlisten.recording.RecordState;

class SearchHandler extends Handler {
	final SearchActivity activity;

	SearchHandler(SearchActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		SearchActivity.start(activity);
		RecordState.recording=false;
		
	}
}
