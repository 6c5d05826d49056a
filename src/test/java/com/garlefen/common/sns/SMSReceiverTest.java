/*
 * Sends one fake incoming-SMS broadcast to both code receivers. Each receiver must pull 4821 out
 * of the message body and pass it to its own static listener. The receivers are registered by hand
 * for the SMS action, and the "pdus" extra holds one raw PDU built by pdu().
 */
package com.garlefen.common.sns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SMSReceiverTest {

	/**
	 * This is the action the platform broadcasts for an incoming SMS. The test registers for it by
	 * this string.
	 */
	static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

	@Test
	public void anIncomingCodeFillsTheField() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		final EditText code = new EditText(ctx);
		final EditText password = new EditText(ctx);
		// Each receiver reports to its own listener type. Two fields are used so the test can see
		// that both received the code.
		SMSReceiver.setSmsListener(new SMSReceiver.SmsListener() {
			@Override
			public void setMessage(String smsCode) {
				code.setText(smsCode);
			}
		});
		PasswordSMSReceiver.setSmsListener(new PasswordSMSReceiver.SmsListener() {
			@Override
			public void setMessage(String smsCode) {
				password.setText(smsCode);
			}
		});
		ctx.registerReceiver(new SMSReceiver(), new IntentFilter(SMS_RECEIVED), Context.RECEIVER_EXPORTED);
		ctx.registerReceiver(new PasswordSMSReceiver(), new IntentFilter(SMS_RECEIVED), Context.RECEIVER_EXPORTED);

		ctx.sendBroadcast(new Intent(SMS_RECEIVED).putExtra("pdus", new Object[] { pdu("Your code is 4821.") }));
		// sendBroadcast only queues delivery. Idling the main looper runs both receivers before
		// the fields are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("4821", code.getText().toString());
		assertEquals("4821", password.getText().toString());
	}

	/** An SMS-DELIVER PDU from 10086 with a UCS-2 body. */
	private static byte[] pdu(String body) throws Exception {
		// UTF-16BE takes two bytes per character, so the 18-character "Your code is 4821." becomes
		// 36 bytes.
		byte[] text = body.getBytes("UTF-16BE");
		// The last header byte holds the body length in bytes, which is 36 for the test message. A
		// body longer than 255 bytes cannot be expressed in this one byte.
		byte[] head = { 0, 4, 5, (byte) 0x81, 0x01, (byte) 0x80, (byte) 0xF6, 0, 8, 0x62, 0x21, 0x61, 0, 0, 0, 0,
				(byte) text.length };
		// copyOf pads the header with zeros up to the full length, and arraycopy then writes the
		// body into that tail.
		byte[] pdu = Arrays.copyOf(head, head.length + text.length);
		System.arraycopy(text, 0, pdu, head.length, text.length);
		return pdu;
	}
}
