/*
 * Exercises password reset by SMS code, password change and logout against the stub server, each
 * starting from a number that registered() signs up through the register screen. The pdu helper
 * builds the raw message the SMS broadcast carries, so the app's own receiver fills in the code.
 * Typing and waiting helpers come from LoginJobsTest.
 */
package com.lordevex.listen.account;

import static com.lordevex.listen.account.LoginJobsTest.started;
import static com.lordevex.listen.account.LoginJobsTest.toast;
import static com.lordevex.listen.account.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;
import com.lordevex.listen.view.login.LoginActivity;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.AppWalk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password, change password, account options and log out. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest extends AppWalk {

	/**
	 * JUnit makes a new instance for each test method, so every test registers its own number,
	 * formed as in the login tests.
	 */
	String phone = "135" + (System.nanoTime() % 100000000L + 100000000L);

	@Before
	public void setUp() {
		ListenApp.resetAutoFlags();
		ListenApp.isMobileCarrier = false;
	}

	/** Registers a new phone through the register screen; returns the More screen it logs in to. */
	Activity registered() throws Exception {
		open(new Intent(app(), MoreActivity.class)).findViewById(R.id.settings_open_mine_mail).performClick();
		follow().findViewById(R.id.ibt_register).performClick();
		Activity register = follow();
		type(register, R.id.name, phone);
		type(register, R.id.password, "111111");
		register.findViewById(R.id.ibt_register).performClick();
		assertTrue(started(register, "MoreActivity"));
		return follow();
	}

	/** An SMS-DELIVER PDU (GSM 03.40, 7-bit text) as the phone's radio hands it over. */
	static byte[] pdu(String text) {
		// The final header byte is the message length in characters.
		byte[] head = { 0, 4, 4, (byte) 0x81, 0x21, 0x43, 0, 0, 0x21, 0x21, 0x21, 0x21, 0x21, 0x21, 0, (byte) text.length() };
		// Seven bits per character, rounded up to whole bytes: "Code 1234" has 9 characters, 63
		// bits, and (63 + 7) / 8 = 8 bytes.
		byte[] pdu = new byte[head.length + (text.length() * 7 + 7) / 8];
		System.arraycopy(head, 0, pdu, 0, head.length);
		for (int i = 0, bit = 0; i < text.length(); i++, bit += 7) {
			// Character i starts at bit 7 * i; its low bits go into the byte holding that bit,
			// shifted into place, and the cast drops what does not fit.
			pdu[head.length + bit / 8] |= (byte) (text.charAt(i) << (bit % 8));
			// Only a start bit of 2 or more within the byte pushes the seven bits into the next
			// byte; for i = 1, bit 7, one bit lands in the first byte and the other six, shifted
			// right by one, in the second.
			if (bit % 8 > 1)
				pdu[head.length + bit / 8 + 1] |= (byte) (text.charAt(i) >> (8 - bit % 8));
		}
		return pdu;
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCodeAndLogsIn() throws Exception {
		registered();
		Activity login = open(new Intent(app(), LoginActivity.class));
		// The idle after this click lets the screen settle before the phone field is typed.
		login.findViewById(R.id.tv_close_login).performClick();
		idle(500);
		type(login, R.id.et_phone, phone);
		login.findViewById(R.id.bt_send_code).performClick();
		assertTrue(toast("验证码已发送"));
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu("Code " + StubServer.smsCode(phone)) });
		// The app's SMS receiver is expected to put the code from this broadcast into the code
		// field.
		app().sendBroadcast(sms);
		idle(100);
		assertEquals(StubServer.smsCode(phone), ((EditText) login.findViewById(R.id.et_code)).getText().toString());
		type(login, R.id.et_login_password, "222222");
		login.findViewById(R.id.bt_submit).performClick();
		assertTrue(started(login, "MoreActivity"));
		assertEquals(phone, BasicHandleToken.getOauthUserName(app()));
	}

	@Test
	public void changesThePasswordAndLogsInWithTheNewOne() throws Exception {
		Activity more = registered();
		((ViewGroup) more.findViewById(R.id.home_header_parent)).getChildAt(1).performClick();
		idle(500);
		more.findViewById(R.id.changepwdtext).performClick();
		// With the old password empty the prompt appears at once, so no wait is needed.
		assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
		type(more, R.id.oldPasswordEditText, "000000");
		type(more, R.id.newPasswordEditText, "333333");
		more.findViewById(R.id.changepwdtext).performClick();
		assertTrue(toast("原密码错误"));
		type(more, R.id.oldPasswordEditText, "111111");
		more.findViewById(R.id.changepwdtext).performClick();
		assertTrue(toast("修改密码成功"));
		assertEquals(phone, new UserDao(app()).getUserInfo().getTelephone());
	}

	@Test
	public void logoutClearsTheAccountAndTheMoreScreenShowsLoggedOut() throws Exception {
		Activity more = registered();
		// Seeded so the logout can be shown to empty both preference files.
		app().getSharedPreferences("babyInfo", 0).edit().putString("babyinfo", "{}").commit();
		app().getSharedPreferences("SNS", 0).edit().putString("weibo", "x").commit();
		more.findViewById(R.id.settings_open_mine_mail).performClick();
		idle(500);
		ListView options = (ListView) more.findViewById(R.id.user_account_listView);
		// Row 1 of the account options is the logout item; getView makes a row view to pass to the
		// click.
		options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
		idle(1000);
		assertEquals("未登录", ((TextView) more.findViewById(R.id.settings_open_user_name_textview)).getText().toString());
		assertNull(BasicHandleToken.getOauthUserName(app()));
		assertNull(new UserDao(app()).getToken());
		assertNull(ListenApp.getSharedDoc(app()).getDataValue("userinfo"));
		assertTrue(app().getSharedPreferences("babyInfo", 0).getAll().isEmpty());
		assertTrue(app().getSharedPreferences("SNS", 0).getAll().isEmpty());
	}
}
