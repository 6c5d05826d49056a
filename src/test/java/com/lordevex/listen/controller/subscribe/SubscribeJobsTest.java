/*
 * Tests the subscription paths: the package page reached from the More screen, the unsubscribe
 * flow, ordering through SMS verification against the stub server's per-phone paid flag, and the
 * order page's login and register links. Before each test the server is started, the caches and
 * static login fields are cleared and a new phone is registered; afterwards that phone's paid flag
 * and LoginFragment.subscribed are turned off again. The screen helpers come from MoreJobsTest,
 * and next builds whichever activity the app queued from the queued intent's class name.
 */
package com.lordevex.listen.controller.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.controller.mine.MoreJobsTest;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;
import com.lordevex.listen.view.subscribe.SmsVerifyFragment;
import com.lordevex.listen.view.subscribe.SubscribeActivity;
import com.lordevex.listen.view.subscribe.SubscribeIntroFragment;
import com.lordevex.listen.view.subscribe.SubscribeOrderFragment;
import com.lordevex.listen.view.subscribe.UnsubscribeFragment;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.MoreWalk;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscribeJobsTest {

	/**
	 * Registered in reset and read again in unpaid, so each test uses and cleans up only its own
	 * number.
	 */
	String phone;

	@Before
	public void reset() throws Exception {
		StubServer.start();
		ListenApp.docCache.clear();
		LoginFragment.subscribed = false;
		// The logged-in owner and user id are blanked so no login from an earlier test is seen.
		ListenApp.ownerName = "";
		ListenApp.userId = "";
		phone = MoreWalk.register();
	}

	@After
	public void unpaid() {
		// The stub keeps the paid flag per phone, so it is cleared for this test's number.
		StubServer.setPaid(phone, false);
		LoginFragment.subscribed = false;
	}

	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The class is loaded from the component name and narrowed with asSubclass, which throws
		// if it is not an Activity; the intent is passed on so its extras reach the new screen.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Object page(FragmentActivity a, int id) {
		// Idles first so a pending fragment commit has landed before the lookup.
		ShadowLooper.idleMainLooper();
		return a.getSupportFragmentManager().findFragmentById(id);
	}

	static void toast(final String text) throws Exception {
		// The latest toast text is the failure message, so a failing run shows what was toasted
		// instead.
		assertTrue(ShadowToast.getTextOfLatestToast(), Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}));
	}

	MoreActivity myPackage(boolean paid) throws Exception {
		// The paid state is set before logging in, then the More screen is rebuilt and header row
		// 2 opens the package page.
		StubServer.setPaid(phone, paid);
		MoreActivity more = MoreJobsTest.more();
		MoreWalk.login(more, phone);
		more = MoreJobsTest.more();
		MoreJobsTest.row(more, R.id.home_header_parent, 2);
		return more;
	}

	@Test
	public void anyoneButAVipIsSentToTheSubscribeScreen() throws Exception {
		MoreActivity more = myPackage(false);
		assertEquals(View.VISIBLE, more.findViewById(R.id.layout_non_subscription).getVisibility());
		more.findViewById(R.id.subscribe_button).performClick();
		// A non-VIP's subscribe button starts SubscribeActivity, whose order page is in the
		// android.R.id.empty container.
		assertTrue(page((FragmentActivity) next(more), android.R.id.empty) instanceof SubscribeOrderFragment);
	}

	@Test
	public void aVipUnsubscribesAndThePageIsUpdated() throws Exception {
		MoreActivity more = myPackage(true);
		// as an order placed in this run leaves it
		LoginFragment.subscribed = true;
		assertEquals("畅享听听套餐", MoreJobsTest.text(more, R.id.settings_open_order_text));
		assertEquals(View.VISIBLE, more.findViewById(R.id.layout_subscription).getVisibility());
		more.findViewById(R.id.subscribe_button).performClick();
		// For a VIP the same button shows the unsubscribe page inside the More screen.
		assertTrue(page(more, R.id.current_activity_fragment) instanceof UnsubscribeFragment);
		more.findViewById(R.id.mVipCancelText).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退订?", shadowOf(confirm).getTitle().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		final View done = more.findViewById(R.id.mVipContainLayout);
		// Once the confirmed cancel finishes, the done layout shows; the stored user then has
		// weight 0 and is no longer VIP.
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return done.getVisibility() == View.VISIBLE;
			}
		}));
		assertEquals(0, new UserDao(more).getUserInfo().getWeight());
		assertFalse(new UserDao(more).isVipUser());
		// with no stored user there is none to update
		ListenApp.getSharedDoc(more).removeDoc("userinfo");
		// cancelVip returns false once the stored user document is removed.
		assertFalse(new UserDao(more).cancelVip());
		// A freshly built More screen shows the trial package text again.
		assertEquals("体验听听套餐", MoreJobsTest.text(MoreJobsTest.more(), R.id.settings_open_order_text));
	}

	/** Orders through the SMS page; returns the screen. */
	SubscribeActivity order() throws Exception {
		Activity player = Robolectric.buildActivity(Activity.class).setup().get();
		// The application context is used, so FLAG_ACTIVITY_NEW_TASK is required to start an
		// activity from it; the plain activity only serves as an argument to next.
		SubscribeActivity.startWithFlags(ListenApp.getInstance(), Intent.FLAG_ACTIVITY_NEW_TASK);
		SubscribeActivity subscribe = (SubscribeActivity) next(player);
		subscribe.findViewById(R.id.submitbutton).performClick();
		// The first submit moves from the order page to the SMS verification page.
		assertTrue(page(subscribe, android.R.id.empty) instanceof SmsVerifyFragment);
		((EditText) subscribe.findViewById(R.id.telText)).setText(phone);
		subscribe.findViewById(R.id.getdyPassword).performClick();
		// The code request must toast the phone number it was sent to; the code is then read from
		// the stub for that phone.
		toast("验证码已发送至" + phone);
		((EditText) subscribe.findViewById(R.id.pwdText)).setText(StubServer.smsCode(phone));
		// Returns right after submitting, so callers wait for the outcome toast themselves.
		subscribe.findViewById(R.id.submitbutton).performClick();
		return subscribe;
	}

	@Test
	public void anUnpaidOrderFailsAndNobodyBecomesVip() throws Exception {
		order();
		// Without the paid flag the order fails and no stored user becomes VIP.
		toast("订购未成功，未付费");
		assertFalse(new UserDao(RuntimeEnvironment.getApplication()).isVipUser());
	}

	@Test
	public void aPaidOrderShowsTheIntroAndLogsIn() throws Exception {
		StubServer.setPaid(phone, true);
		SubscribeActivity subscribe = order();
		toast("订购成功");
		// A paid order shows the intro page and sets the owner name to the phone.
		assertTrue(page(subscribe, android.R.id.empty) instanceof SubscribeIntroFragment);
		assertEquals(phone, ListenApp.ownerName);
		subscribe.findViewById(R.id.phonetext).performClick();
		final UserDao user = new UserDao(subscribe);
		// Tapping the phone text loads the user; the wait ends once the stored user's weight is
		// positive, and the telephone is then checked.
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return user.getUserInfo().getWeight() > 0;
			}
		}));
		assertEquals(phone, user.getUserInfo().getTelephone());
	}

	@Test
	public void theOrderPageOpensLoginAndRegister() throws Exception {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		SubscribeActivity.start(from);
		SubscribeActivity subscribe = (SubscribeActivity) next(from);
		// Each link starts its activity; next builds it so its class name can be compared.
		subscribe.findViewById(R.id.loginView).performClick();
		assertEquals("LoginActivity", next(subscribe).getClass().getSimpleName());
		subscribe.findViewById(R.id.registerText).performClick();
		assertEquals("RegisterActivity", next(subscribe).getClass().getSimpleName());
	}
}
