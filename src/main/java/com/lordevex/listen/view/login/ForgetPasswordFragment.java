/*
 * Hosts the password-recovery form. initContext creates viewFinder and smsReceiver and wires the
 * send-code, submit and visibility buttons to listener classes. Those listeners reach back into
 * this fragment's viewFinder, callback and passwordHidden fields, so initContext must run before
 * any click or resume. Replies to the send-code request come back through callback into
 * showResult, which shows the server's message. While resumed, the fragment keeps an
 * SmsCodeReceiver registered so that incoming SMS codes reach the code field through setCode.
 * Pause unregisters the receiver and restores the same title text that LoginActivity sets.
 */
package com.lordevex.listen.view.login;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.context.AbsApiFragment;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.bean.BasicMessage;

public class ForgetPasswordFragment extends AbsApiFragment {
	
	AQuery viewFinder;
	SmsCodeReceiver smsReceiver;
	/**
	 * A single instance is created with the fragment and shared by every send-code request.
	 */
	IDataCallbackListener callback = new ForgetPasswordCallback(this);

	boolean passwordHidden = true;
	
	final void showResult(String response){
		BasicMessage msg = JSON.parseObject(response, BasicMessage.class);
		if(msg.isSuccess()){
			UserApp.showMessage(getActivity(), msg.getMessage());
		}else{
			UserApp.showMessage(getActivity(), msg.getMessage());
		}
	}

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		
	}

	@Override
	public void initContext(Bundle savedInstance) {
		viewFinder = new AQuery(getView());
		viewFinder.id(R.id.bt_send_code).clicked(new SendCodeClickListener(this));
		viewFinder.id(R.id.bt_submit).clicked(new SubmitClickListener(this));
		smsReceiver = new SmsCodeReceiver(this);
		
		viewFinder.id(R.id.ibt_login_password_toggle).clicked(new PasswordVisibilityListener(this));
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_forget_password, null, false);
	}

	@Override
	public void pauseContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("登录");
		getActivity().unregisterReceiver(smsReceiver);
	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("找回密码");
		IntentFilter smsFilter = new IntentFilter();
		smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		smsFilter.addCategory("android.intent.category.DEFAULT");
		getActivity().registerReceiver(smsReceiver, smsFilter);
	}
	
	final void setCode(String code){
		viewFinder.id(R.id.et_code).text(code);
	}
}
