/*
 * Global-layout callback that, once contentLayout is measured, stores its width and height in
 * SearchActivity, tags the layout with a ViewPosition from 0,0 to that size, and starts a
 * SearchKeyManager over the loaded keywords. Setting layoutReady at the end makes every later
 * layout pass a no-op.
 */
package com.lordevex.listen.view.home.sub.search;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.garlefen.common.widget.hotkeys.SearchKeyManager;
import com.garlefen.common.widget.hotkeys.ViewPosition;

class HotKeyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SearchActivity activity;

	HotKeyLayoutListener(SearchActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onGlobalLayout() {
		  // This listener is not removed here, so the flag is what keeps later layout passes from
		  // rebuilding the keys.
		  if (!activity.layoutReady) {
			  activity.viewHeight = activity.contentLayout.getMeasuredHeight();
			  activity.viewWidth = activity.contentLayout.getMeasuredWidth();
	            DisplayMetrics dm = new DisplayMetrics();
	            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	            ViewPosition bounds = new ViewPosition();
	            bounds.setStartX(0);
	            bounds.setStartY(0);
	            bounds.setEndX(activity.viewWidth);
	            bounds.setEndY(activity.viewHeight);
	            activity.contentLayout.setTag(bounds);
	            activity.keyManager = new SearchKeyManager(activity.keywords, activity);
	            activity.keyManager.startAnimation();

	            activity.layoutReady = true;
	        }
	}
}
