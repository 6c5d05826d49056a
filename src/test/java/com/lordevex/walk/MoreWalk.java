/*
 * Walks the More tab from logged-out to logged-in and through its inner pages. It registers a
 * fresh number straight at the stub server and logs it in through the app's LoginController, and
 * both helpers are public static so other code can use them. The walk discards the subscribe
 * prompt intent and follows home, More and the subscribe screen. It then checks the sub-pages that
 * open inside the logged-in screen, using back to return each time.
 */
package com.lordevex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.account.LoginController;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Walks that start from the More tab; the register and login helpers need no walk instance.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreWalk extends AppWalk {

	/** Registers a new number at the server (password 123456) and returns it. */
	public static String register() throws Exception {
		// The helper starts the stub server itself, since it is public static and can run without
		// this class's BeforeClass.
		StubServer.start();
		// Builds an 11-digit number: nextInt gives 0 to 89999999, plus 10000000 gives 10000000 to
		// 99999999, so 0 becomes "13910000000". A random number keeps repeat runs from reusing one
		// that is already registered.
		String phone = "139" + (10000000 + new Random().nextInt(90000000));
		HttpURLConnection c = (HttpURLConnection) new URL(VoiceUrls.registerUrl()).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		// Posts registerName and password as a form body to the register URL; only a 200 reply
		// counts as success.
		out.write(("registerName=" + phone + "&password=e14fcd72fc01736928c70c08a0328de5").getBytes());
		out.close();
		assertEquals(200, c.getResponseCode());
		return phone;
	}

	/** Logs the number in through the app's LoginController, as its login screen does. */
	public static void login(Activity activity, String phone) throws Exception {
		// Login runs asynchronously, so success is checked by polling the stored user until it has
		// a telephone number.
		new LoginController(activity, new AQuery(activity)).login(phone, "123456");
		final UserDao user = new UserDao(activity);
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return user.getUserInfo().getTelephone() != null;
			}
		}));
	}

	@Test
	public void theMoreTabItsPagesAndTheSubscription() throws Exception {
		// a returning user: the intro was seen
		ListenApp.getSharedDoc(app()).insertOrUpdateDoc("firstrun", true);
		app().getSharedPreferences("user_info", 0).edit().putBoolean("isFirst", false).commit();
		show(launch(), "more-01-splash");
		idle(3000);
		// The launcher starts the prompt and home in that order; dropping the prompt's intent
		// leaves home for follow().
		shadowOf(app()).getNextStartedActivity(); // the subscribe prompt over home, not taken up here
		Activity home = follow();
		show(home, "more-02-home");
		home.findViewById(R.id.csp_payment_agreement).performClick();
		Activity more = follow();
		// A logged-out More screen shows these two status texts side by side.
		assertTrue(show(more, "more-03-more").contains("[未登录] [尚未订购套餐]"));
		more.findViewById(R.id.settings_email_user_unlogined_layout).performClick();
		Activity subscribe = follow();
		assertTrue(show(subscribe, "more-04-subscribe").contains("[订购] [登录] [注册]"));
		// The submit step stays on the same activity, so the next screen is shown from subscribe.
		subscribe.findViewById(R.id.submitbutton).performClick();
		assertTrue(show(subscribe, "more-05-sms").contains("[获取验证码] [确定]"));

		String phone = register();
		// Logging in from the More activity makes the app start the logged-in screen, which
		// follow() then opens.
		login(more, phone);
		Activity mine = follow();
		assertTrue(show(mine, "more-06-loggedin").contains("[" + phone + "] [体验听听套餐]"));
		// The timer, about, baby and package pages open inside the logged-in activity, so each is
		// shown from mine and closed with back.
		mine.findViewById(R.id.settings_my_order).performClick();
		idle(1000);
		assertTrue(show(mine, "more-07-timer").contains("[定时停止播放]"));
		mine.onBackPressed();
		((ViewGroup) mine.findViewById(R.id.more_menu)).getChildAt(4).performClick();
		idle(1000);
		assertTrue(show(mine, "more-08-about").contains("[关于我们]"));
		mine.onBackPressed();
		// Children 0 and 2 of this header open the baby-info and package pages.
		ViewGroup rows = (ViewGroup) mine.findViewById(R.id.home_header_parent);
		rows.getChildAt(0).performClick();
		idle(1000);
		assertTrue(show(mine, "more-09-baby").contains("[修改宝宝信息]"));
		mine.onBackPressed();
		rows.getChildAt(2).performClick();
		idle(1000);
		assertTrue(show(mine, "more-10-package").contains("[未订购]"));
		// The package page's subscribe button starts SubscribeActivity as a separate activity.
		mine.findViewById(R.id.subscribe_button).performClick();
		Activity order = follow();
		show(order, "more-11-subscribe");
		assertEquals("SubscribeActivity", order.getClass().getSimpleName());
	}
}
