/*
 * Keeps the app's live activities in one list: each activity is added when it is created and
 * removed when it is destroyed, once this object is registered for the Application's lifecycle
 * callbacks. The other five callbacks do nothing.
 */
package com.lordevex.childrenlisten.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The activities alive now, for ListenApp.finishAllActivities.
 */
class ActivityStack implements Application.ActivityLifecycleCallbacks {

	/**
	 * The list is in creation order, oldest first. remove matches by equals, which for an Activity
	 * is object identity.
	 */
	ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
