/*
 * Registration screen. initContext creates viewFinder, shows the account field and attaches the
 * password toggle to its button. It also attaches a RegisterController to the register button,
 * giving the controller the same viewFinder to read the form. Resume and pause report to
 * UmengAnalytics, resume sets the title text, and back just finishes.
 */
package com.lordevex.listen.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.api.context.AbsApiActivty;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.account.RegisterController;

public class RegisterActivity extends AbsApiActivty {
	
	AQuery viewFinder;
	RegisterController registerController;
	boolean passwordHidden = true;

	public static void startNewTask(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, RegisterActivity.class);
		// The no-history flag drops this activity from the back stack once the user navigates
		// away.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
	}

	public void back(View v){
		finish();
	}

	@Override
	public void handlIntent(Intent intent) {

	}

	@Override
	public void initContext(Bundle savedInstance) {
		viewFinder = new AQuery(this);
		viewFinder.id(R.id.et_login_account).visible();
		viewFinder.id(R.id.ibt_login_password_toggle).clicked(new RegisterPasswordToggleListener(this));
		
		registerController = new RegisterController(this, viewFinder);
		viewFinder.id(R.id.ibt_register).clicked(registerController);
		
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		// With attachToRoot false, attaching the inflated view is left to the caller.
		return inflater.inflate(R.layout.activity_register, container, false);
	}

	@Override
	public void pauseContext() {
		UmengAnalytics.basicPause(this);
	}

	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		ListenApp.getInstance().bindTitleView(this).setText("注册");
	}
}
