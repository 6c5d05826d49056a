/*
 * Opens the password-recovery screen by swapping a ForgetPasswordFragment into the login container
 * of the activity.
 */
package com.lordevex.listen.view.login;

import android.view.View;

import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.R;

class ForgetPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	ForgetPasswordClickListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// A new fragment is built on each click, so no field state from an earlier visit carries
		// over.
		ForgetPasswordFragment fragment = new ForgetPasswordFragment();
		FragmentUtils.replaceDefault(R.id.login_container, activity.getSupportFragmentManager(), fragment, true);
	}
}
