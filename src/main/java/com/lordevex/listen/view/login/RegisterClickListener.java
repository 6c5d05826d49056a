/*
 * Starts the registration screen, using the context returned by the login activity's
 * getApiContext.
 */
package com.lordevex.listen.view.login;

import android.view.View;

class RegisterClickListener implements View.OnClickListener{
	final LoginActivity activity;
	
	RegisterClickListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		RegisterActivity.startNewTask(activity.getApiContext());
	}
}
