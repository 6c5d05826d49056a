/*
 * Reads each part of a received SMS broadcast, extracts the first four consecutive digits from its
 * body and passes them, or null, to a static callback that setSmsListener swaps for the whole
 * class.
 */
package com.garlefen.common.sns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提取密码短信
 *
 */
public class SMSReceiver extends BroadcastReceiver {
	/**
	 * No-op default, so a broadcast arriving before any listener is registered discards its code
	 * instead of failing.
	 */
	static SmsListener smsListener=new SmsListener(){
		@Override
		public void setMessage(String smsCode) {
		}
	};

	/**
	 * 回调函数
	 *
	 */
	public interface SmsListener {
		public void setMessage(String smsCode);
	}
	public static void setSmsListener(SmsListener smsListener){
		SMSReceiver.smsListener=smsListener;
	}
	/**
	 * 从短信中提取出验证码，该正则表达式是可变的，根据短信内容的变化而变化
	 */
	public String isVeryCode(String message){
		// Takes the earliest match only: "ab98765" yields "9876".
		Pattern p = Pattern.compile("\\d{4}");
		Matcher m = p.matcher(message);
		if(m.find()){
			return m.group();
		}
		return null;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("SMSReceiver, isOrderedBroadcast()="
				+ isOrderedBroadcast());
		// One byte array per message part; the loop below handles each part on its own.
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		SmsMessage msgs[] = new SmsMessage[pdus.length];
		System.out.println(msgs.toString());
		for (int i = 0; ((i < pdus.length)); ++i) {
			msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
			// the message body and the extracted code are not logged
			Log.d("smstest", "sms received");
			smsListener.setMessage(isVeryCode(msgs[i].getMessageBody()));
			System.out.println(msgs[i].getOriginatingAddress() + " "
					+ msgs[i].getIndexOnIcc());
		}
	}
}
