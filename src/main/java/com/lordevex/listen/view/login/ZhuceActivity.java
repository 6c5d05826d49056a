/*
 * Account setup form. initContext builds an AccountSetupController on viewFinder and prefills the
 * phone. It routes both the send-code and sign-up buttons to that one controller, and registers
 * this activity as the focus listener for the phone and code fields.
 */
package com.lordevex.listen.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiActivty;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.account.AccountSetupController;

public class ZhuceActivity extends AbsApiActivty implements View.OnFocusChangeListener {
	
	AQuery viewFinder;
	AccountSetupController formController;

	public static void startNewTask(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ZhuceActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
	}

	@Override
	public void handlIntent(Intent intent) {

	}

	@Override
	public void initContext(Bundle savedInstance) {
		viewFinder = new AQuery(this);
		formController = new AccountSetupController(this, viewFinder);
		formController.prefillPhone();
		viewFinder.id(R.id.bt_send_code).clicked(formController);
		viewFinder.id(R.id.bt_signup).clicked(formController);
		
		viewFinder.id(R.id.et_phone).getEditText().setOnFocusChangeListener(this);
		viewFinder.id(R.id.et_code).getEditText().setOnFocusChangeListener(this);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.ac_zhuce, container, false);
	}

	@Override
	public void pauseContext() {
	}

	@Override
	public void resumeContext() {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The view tag marks a field that has already been cleared; it stays null until the field
		// first gains focus.
		Boolean isSet = (Boolean)v.getTag();
		// Clears a field the first time it gains focus, then sets the tag so that later text
		// stays. For example, focusing et_phone twice clears a prefilled number only on the first
		// focus.
		if (hasFocus&&isSet==null) {
			((EditText)v).setText("");
			v.setTag(true);
		}
	}
}
