/*
 * Started through start or startWithFlags. On creation it sets its layout and has a MoreFragment
 * controller, built over this activity, show the subscribe page.
 */
package com.lordevex.listen.view.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.androidquery.AQuery;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.controller.subscribe.MoreFragment;

/**
 * Subscribe screen. Its pages (SubscribeOrderFragment, SmsVerifyFragment, SubscribeIntroFragment)
 * go into the container android.R.id.empty.
 */
public class SubscribeActivity extends FragmentActivity {
	/**
	 * Public and static, so any class can set it, and the value lasts for the whole process across
	 * instances of this activity.
	 */
	public static boolean launchedFromDinggou = false;

	public static void start(Context context) {
		startWithFlags(context, 0);
	}

	public static void startWithFlags(Context context, int flags) {
		Intent intent = new Intent();
		intent.setClass(context, SubscribeActivity.class);
		// setFlags replaces all flags, and start passes 0. When the context is not an activity,
		// the caller must include FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(flags);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe);
		new MoreFragment(this, new AQuery(this)).showSubscribe();
	}
}
