/*
 * Toggles the recovery form's new-password field, et_login_password, between plain and masked
 * text, keeping the fragment's passwordHidden flag and the eye icon in step. Because the flag
 * starts true, the first click reveals the text and shows close_eyes, and each later click flips
 * both back.
 */
package com.lordevex.listen.view.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.lordevex.childrenlisten.R;

class PasswordVisibilityListener implements View.OnClickListener {
	final ForgetPasswordFragment fragment;
	
	PasswordVisibilityListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(fragment.passwordHidden){
			fragment.passwordHidden = false;
			fragment.viewFinder.id(R.id.img_switch).image(R.drawable.close_eyes);
			fragment.viewFinder.id(R.id.et_login_password).getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}else{
			fragment.passwordHidden = true;
			fragment.viewFinder.id(R.id.img_switch).image(R.drawable.open_eyes);
			fragment.viewFinder.id(R.id.et_login_password).getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
	}
}
