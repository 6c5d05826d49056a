/*
 * Validates the recovery form and submits the password reset with the code the user entered.
 */
package com.lordevex.listen.view.login;

import android.view.View;

import com.garlefen.common.app.UserApp;
import com.garlefen.common.util.EncryptUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.VoiceRequests;

class SubmitClickListener implements View.OnClickListener{
	
	final ForgetPasswordFragment fragment;
	
	SubmitClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		String phone = fragment.viewFinder.id(R.id.et_phone).getEditText().getText().toString();
		String code = fragment.viewFinder.id(R.id.et_code).getEditText().getText().toString();
		String password = fragment.viewFinder.id(R.id.et_login_password).getEditText().getText().toString();
		// Checks run in the order phone, password, code, and only the first blank field is
		// reported. Trimming means input of only spaces counts as blank.
		if(phone.trim().length()==0){
			UserApp.showMessage(fragment.getActivity(), "请输入手机号码");
		}
		else if(password.trim().length()==0){
			UserApp.showMessage(fragment.getActivity(), "请输密码");
		}
		else if(code.trim().length()==0){
			UserApp.showMessage(fragment.getActivity(), "请输入验证码");
		}else{
			// The password is sent as an MD5 digest of its bytes, while the phone and password as
			// typed go to SubmitResultCallback for the follow-up login.
			VoiceRequests.resetPassword(fragment.getActivity(), phone, EncryptUtils.getMd5(password.getBytes()), code, new SubmitResultCallback(this, phone, password));
		}
	}
}
