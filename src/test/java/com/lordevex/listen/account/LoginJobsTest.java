/*
 * Drives the login, register and phone-setup screens through Robolectric against the stub server
 * and checks toasts, started activities and stored credentials. Each test reaches a screen from
 * the More screen or opens one directly, clicks its buttons, then waits with Idle.until for the
 * asynchronous result. The static helpers type, started and toast are shared with the password
 * tests.
 */
package com.lordevex.listen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.view.home.DinggouActivity;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.AppWalk;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, the password toggle, register, phone setup, the sign-in check at start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppWalk {

	@Before
	public void setUp() {
		// These are static fields, so each test sets them rather than inheriting what an earlier
		// test left.
		ListenApp.resetAutoFlags();
		DinggouActivity.fromActionActivity = false;
		ListenApp.isUnicomCarrier = true;
		ListenApp.isMobileCarrier = false;
	}

	/** The login screen as the More screen opens it for a logged-out user. */
	Activity loginScreen() throws Exception {
		open(new Intent(app(), MoreActivity.class)).findViewById(R.id.settings_open_mine_mail).performClick();
		return follow();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Waits (up to 30 s on a loaded machine) for the app to start the named activity; returns whether it did. */
	static boolean started(final Activity from, final String name) throws Exception {
		Callable<Boolean> done = new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(from).peekNextStartedActivity();
				// Peeking leaves the intent queued so a later follow() can still open it; matching
				// on "." + name stops MoreActivity from matching a class such as SomeMoreActivity.
				return next != null && next.getComponent().getClassName().endsWith("." + name);
			}
		};
		// Each Idle.until stops at its own limit; the || chain retries up to three times and stops
		// at the first success.
		return Idle.until(done) || Idle.until(done) || Idle.until(done);
	}

	static boolean toast(final String text) throws Exception {
		return Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void logsInWithPhoneAndPasswordAndStoresTheToken() throws Exception {
		Activity login = loginScreen();
		login.findViewById(R.id.lbt_login).performClick();
		// With both fields empty the toast is already shown when the click returns, so it is
		// checked without waiting.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.name, "13800000001");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.lbt_login).performClick();
		assertTrue(started(login, "MoreActivity"));
		assertEquals("13800000001", BasicHandleToken.getOauthUserName(app()));
		assertNotNull(new UserDao(app()).getToken());
		assertEquals("13800000001", new UserDao(app()).getUserInfo().getTelephone());
		Activity more = follow();
		assertEquals("13800000001", ((TextView) more.findViewById(R.id.settings_open_user_name_textview)).getText().toString());
		// With a token stored, launchIfNotLoggedIn starts no activity.
		DinggouActivity.launchIfNotLoggedIn(app());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void refusedLoginsShowTheMessageAndStoreNothing() throws Exception {
		Activity login = loginScreen();
		type(login, R.id.name, "13999999999");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.lbt_login).performClick();
		assertTrue(toast("用户名不存在"));
		type(login, R.id.name, "13800000001");
		type(login, R.id.password, "wrong");
		login.findViewById(R.id.lbt_login).performClick();
		// A wrong password for a known number is expected to toast an empty message.
		assertTrue(toast(""));
		assertNull(BasicHandleToken.getOauthUserName(app()));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void toggleShowsAndHidesTheTypedPassword() throws Exception {
		Activity login = loginScreen();
		EditText password = (EditText) login.findViewById(R.id.password);
		login.findViewById(R.id.ibt_login_password_toggle).performClick();
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		login.findViewById(R.id.ibt_login_password_toggle).performClick();
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	@Test
	public void registersAndIsLoggedIn() throws Exception {
		// For a non-negative nanoTime the sum lies between 100000000 and 199999999, so the phone
		// is "137" and nine digits; 5123456789 gives 123456789 and the phone 137123456789. A new
		// number per run avoids one the stub server already holds.
		String phone = "137" + (System.nanoTime() % 100000000L + 100000000L);
		loginScreen().findViewById(R.id.ibt_register).performClick();
		Activity register = follow();
		type(register, R.id.name, phone);
		type(register, R.id.password, "654321");
		register.findViewById(R.id.ibt_register).performClick();
		assertTrue(started(register, "MoreActivity"));
		assertTrue(register.isFinishing());
		assertEquals(phone, BasicHandleToken.getOauthUserName(app()));
		assertEquals(phone, new UserDao(app()).getUserInfo().getTelephone());
	}

	@Test
	public void aRegistrationWithoutAnAnswerIsToldAndStaysOpen() throws Exception {
		loginScreen().findViewById(R.id.ibt_register).performClick();
		Activity register = follow();
		// Built directly so a response reaches RegisterCallback without going through the register
		// button.
		RegisterController controller = new RegisterController(register, new AQuery(register));
		// a path the server does not have: no result
		new AQuery(register).ajax(VoiceUrls.apiBase() + "/user/none", JSONObject.class, new RegisterCallback(controller, "13700000000", "654321"));
		// The failed request's status message becomes the toast, and the register screen stays
		// open.
		assertTrue(toast("Not Found"));
		assertFalse(register.isFinishing());
	}

	@Test
	public void phoneSetupSendsTheCodeAndSubscribesOnlyWhenPaid() throws Exception {
		String phone = "186" + (System.nanoTime() % 100000000L + 100000000L);
		try {
			open(new Intent(app(), DinggouActivity.class)).findViewById(R.id.ding_toregister).performClick();
			Activity setup = follow();
			type(setup, R.id.et_phone, phone);
			setup.findViewById(R.id.bt_send_code).performClick();
			assertTrue(toast("验证码已发送至" + phone));
			// The stub server generated this code; smsCode reads it back so the test can type it.
			type(setup, R.id.et_code, StubServer.smsCode(phone));
			setup.findViewById(R.id.bt_signup).performClick();
			// Before the number is marked paid, a correct code still ends in the unpaid toast.
			assertTrue(toast("订购未成功，未付费"));
			StubServer.setPaid(phone, true);
			setup.findViewById(R.id.bt_send_code).performClick();
			assertTrue(toast("验证码已发送至" + phone));
			type(setup, R.id.et_code, StubServer.smsCode(phone));
			setup.findViewById(R.id.bt_signup).performClick();
			assertTrue(started(setup, "RecommenderActivity"));
			assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
		} finally {
			// Resetting the paid flag in finally restores the stub's state for this number even
			// when an assertion fails.
			StubServer.setPaid(phone, false);
		}
	}

	@Test
	public void startWithAValidTokenAsksNoNewLogin() throws Exception {
		Activity login = loginScreen();
		type(login, R.id.name, "13800000001");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.lbt_login).performClick();
		assertTrue(started(login, "MoreActivity"));
		// Clearing the queue leaves only activities started while RecommenderActivity opens.
		shadowOf(app()).clearNextStartedActivities();
		ListenApp.resetAutoFlags();
		open(new Intent(app(), RecommenderActivity.class));
		// The wait ends once autoNext is false, which this test takes as the start-up check having
		// run; its return value is not asserted.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return !ListenApp.autoNext;
			}
		});
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
