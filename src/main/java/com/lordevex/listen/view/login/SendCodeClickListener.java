/*
 * Sends a password-reset request for the phone number typed in the fragment, using the fragment's
 * shared callback for the reply.
 */
package com.lordevex.listen.view.login;

import android.view.View;

import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.VoiceRequests;

// 发送密码重置请求
class SendCodeClickListener implements View.OnClickListener {
	final ForgetPasswordFragment fragment;
	
	SendCodeClickListener(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		String phone = fragment.viewFinder.id(R.id.et_phone).getEditText().getText().toString();
		// Only an empty field is rejected; input of only spaces passes and is sent as it is.
		if(phone.length()>0){
			VoiceRequests.requestPasswordReset(fragment.getActivity(), phone, fragment.callback);
		}else{
			UserApp.showMessage(fragment.getActivity(), "请输入手机号码");
		}
	}
}
