/*
 * Login screen. initContext turns a label into a link-styled forgot-password entry and adds a
 * register button to the root layout in code. It also hands the login button to a LoginController
 * built on the same viewFinder. The static fromDinggou flag changes what back does: when set, it
 * calls DinggouActivity.launchIfNotLoggedIn and closes this screen; otherwise normal back handling
 * runs. LoginPasswordToggleListener reads viewFinder and flips passwordHidden, so both fields stay
 * package-visible.
 */
package com.lordevex.listen.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.api.context.AbsApiActivty;
import com.garlefen.common.audio.entry.Playlist;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.account.LoginController;
import com.lordevex.listen.view.home.DinggouActivity;

public class LoginActivity extends AbsApiActivty {

	AQuery viewFinder;
	private RelativeLayout rootLayout;
	private LoginController loginController;
	boolean passwordHidden = true;
	
	/**
	 * Static so that another screen can set it before starting this activity; it is read only in
	 * back and is never reset here.
	 */
	public static boolean fromDinggou = false;
	public static Playlist playlist;

	public static void startNewTask(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		// With FLAG_ACTIVITY_NO_HISTORY, this activity is dropped from the back stack once the
		// user leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
	}
	
	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginActivity.class);
		context.startActivity(intent);
	}
	
	public void back(View v){
		if(fromDinggou){
			DinggouActivity.launchIfNotLoggedIn(this);
			finish();
		}else{
			onBackPressed();
		}
	}

	@Override
	public void handlIntent(Intent intent) {
		
	}

	@Override
	public void initContext(Bundle savedInstance) {
		viewFinder = new AQuery(this);
		TextView forgetPassword = viewFinder.id(R.id.tv_close_login).getTextView();
		// Html.fromHtml renders the text as a link, but the click is handled by the listener set
		// on the next line rather than by the href.
		forgetPassword.setText(Html.fromHtml("<a href=\"#\">忘记密码</a>"));
		forgetPassword.setOnClickListener(new ForgetPasswordClickListener(this));
		rootLayout = (RelativeLayout) viewFinder.id(R.id.rlt_root_login).getView();
		
		ImageButton imageButton = new ImageButton(this);
		// Giving the code-built button a resource id lets it be found by id like a view declared
		// in the layout.
		imageButton.setId(R.id.ibt_register);
		imageButton.setBackgroundResource(R.drawable.selector_head_register);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pins the button to the right edge of rootLayout, centred vertically.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		imageButton.setLayoutParams(layoutParams);
		imageButton.setOnClickListener(new RegisterClickListener(this));
		rootLayout.addView(imageButton);
		
		loginController = new LoginController(this, viewFinder);
		viewFinder.id(R.id.lbt_login).clicked(loginController);
		viewFinder.id(R.id.et_login_account).visible();
		viewFinder.id(R.id.ibt_login_password_toggle).clicked(new LoginPasswordToggleListener(this));
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.activity_login, null);
	}

	@Override
	public void pauseContext() {
		UmengAnalytics.basicPause(this);
	}

	@Override
	public void resumeContext() {
		UmengAnalytics.basicResume(this);
		ListenApp.getInstance().bindTitleView(this).setText("登录");
	}
}
