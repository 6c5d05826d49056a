/*
 * Shows a screen with close, direct-login and register buttons for users without a saved OAuth
 * user name; launchIfNotLoggedIn opens it only while isUnicomCarrier is set. The static
 * fromActionActivity flag records whether the intro screen opened it. The three button listeners
 * read that flag to decide whether to open RecommenderActivity and finish. When the intro opened
 * the screen, the register button is wired only after a two-second delay through
 * DinggouDelayHandler.
 */
package com.lordevex.listen.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

public class DinggouActivity extends HomeActivity {

	AQuery viewFinder;
	/**
	 * Static and shared with the listeners; each launch through launchIfNotLoggedIn overwrites it.
	 */
	public static boolean fromActionActivity = false;

	public static void launchIfNotLoggedIn(Context context) {
		if (ListenApp.isUnicomCarrier) {
			String userName = BasicHandleToken
					.getOauthUserName(context);
	
			// A saved user name counts as logged in, and nothing is started.
			if (userName != null) {

				Log.d("test", "已登录");

			} else
			{// 未登陆
				if (context instanceof ActionActivity) {
					fromActionActivity = true;
				} else {
					fromActionActivity = false;
				}
				Intent intent = new Intent();
				intent.setClass(context, DinggouActivity.class);
				context.startActivity(intent);// 直接进入
			}
		}

	}

	/**
	 * Called from initContext directly, or two seconds later by DinggouDelayHandler; until then
	 * this class gives the register button no listener.
	 */
	public void bindRegisterButton() {
		viewFinder.id(R.id.ding_toregister)
				.clicked(
						new DinggouRegisterListener(
								this));
	}

	/* (non-Javadoc)
	 * @see com.garlefen.common.api.context.AbsApiActivty#handlIntent(android.content.Intent)
	 */
	@Override
	public void handlIntent(Intent intent) {
		
	}

	/* (non-Javadoc)
	 * @see com.garlefen.common.api.context.AbsApiActivty#initContext(android.os.Bundle)
	 */
	@Override
	public void initContext(Bundle savedInstanceState) {
		// The superclass locks portrait orientation.
		super.initContext(savedInstanceState);
		viewFinder = new AQuery(this);
		viewFinder.id(R.id.ding_close).clicked(
				new DinggouCloseListener(this));

		viewFinder.id(R.id.ding_directlogin).clicked(
				new DinggouLoginListener(this));

		if (fromActionActivity) {
			DinggouDelayHandler delay=new DinggouDelayHandler(this);
			// DinggouDelayHandler acts only on message what 0; the delay is 2000 ms.
			delay.sendEmptyMessageDelayed(0, 2000);
			
		} else {
			bindRegisterButton();
		}


	}

	/* (non-Javadoc)
	 * @see com.garlefen.common.api.context.AbsApiActivty#initView(android.view.LayoutInflater, android.view.ViewGroup)
	 */
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false, so the returned view is left for the caller to attach.
		return inflater.inflate(R.layout.dinggou_activity, container,false);
	}

	/* (non-Javadoc)
	 * @see com.garlefen.common.api.context.AbsApiActivty#pauseContext()
	 */
	@Override
	public void pauseContext() {
		
	}

	/* (non-Javadoc)
	 * @see com.garlefen.common.api.context.AbsApiActivty#resumeContext()
	 */
	@Override
	public void resumeContext() {
		
	}
}
