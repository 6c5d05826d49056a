/*
 * Toggles the login password field between plain and masked text, keeping the activity's
 * passwordHidden flag and the eye icon in step. The flag starts true, so the first click reveals
 * the password and shows close_eyes. The next click masks it again and shows open_eyes.
 */
package com.lordevex.listen.view.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.lordevex.childrenlisten.R;

class LoginPasswordToggleListener implements View.OnClickListener{
	final LoginActivity activity;
	
	LoginPasswordToggleListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.passwordHidden){
			activity.passwordHidden = false;
			activity.viewFinder.id(R.id.img_switch).image(R.drawable.close_eyes);
			activity.viewFinder.id(R.id.password).getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}else{
			activity.passwordHidden = true;
			activity.viewFinder.id(R.id.img_switch).image(R.drawable.open_eyes);
			activity.viewFinder.id(R.id.password).getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
	
}
