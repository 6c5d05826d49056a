/*
 * Fills the recovery form's code field from incoming SMS. onReceive turns each PDU in the
 * broadcast into a message and hands its body to extractCode, then passes the result to the
 * fragment's setCode.
 */
package com.lordevex.listen.view.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SmsCodeReceiver extends BroadcastReceiver{
	final ForgetPasswordFragment fragment;
	
	SmsCodeReceiver(ForgetPasswordFragment fragment){
		this.fragment = fragment;
	}
	
	public String extractCode(String content){
		// Takes the first run of six digits: a body containing 4821937 yields 482193, and a body
		// with no such run yields null.
		Pattern codePattern = Pattern.compile("\\d{6}");
		Matcher matcher = codePattern.matcher(content);
		if(matcher.find()){
			return matcher.group();
		}else{
			return null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("SMSReceiver, isOrderedBroadcast()="+this.isOrderedBroadcast());
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		SmsMessage[] msgs = new SmsMessage[pdus.length];
		System.out.println(msgs.toString());
		for (int i=0; i<pdus.length; i++){
			msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
			// This runs once per PDU, so when there are several parts the last one decides the
			// field's text.
			fragment.setCode(extractCode(msgs[i].getMessageBody()));
		}
	}
}
