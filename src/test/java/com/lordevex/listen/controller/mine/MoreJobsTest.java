/*
 * Robolectric tests that drive the More screen as a user would: each test opens MoreActivity
 * through the same start call the tab bar uses, taps rows and buttons, then checks header texts,
 * started activities, the fragment in the content frame, dialogs, toasts and stored settings.
 * Before each test the stub server is started, and the document cache, the sleep timer and the
 * query library's cache directory are reset so no state carries over between tests. The static
 * helpers more, text, row and shown are public so other test classes can reuse them. After
 * MoreWalk logs in, the screen is built again before its header is checked.
 */
package com.lordevex.listen.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.androidquery.util.AQUtility;
import com.garlefen.common.api.data.SharedType;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.view.home.sub.settings.AboutFragment;
import com.lordevex.listen.view.home.sub.settings.AvatarFragment;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;
import com.lordevex.listen.view.home.sub.settings.SubscriptionFragment;
import com.lordevex.listen.view.home.sub.settings.UserCenterFragment;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.MoreWalk;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

	@Before
	public void reset() {
		// Started before any screen is built, so the app's requests made during setup already have
		// a server to answer them.
		StubServer.start();
		// The cache and the timer are static on the app class, so without this a document or timer
		// from an earlier test would still be there.
		ListenApp.docCache.clear();
		ListenApp.sleepTimer = null;
		AQUtility.setCacheDir(null);
	}

	@After
	public void carrier() {
		// One test sets the static carrier flag partway through, so it is cleared after every test
		// rather than in that test.
		ListenApp.isMobileCarrier = false;
	}

	/** Opens the More tab the way the tab bar does. */
	public static MoreActivity more() {
		// A plain activity stands in as the caller; the intent that MoreActivity.start queued is
		// taken from the application and used to build the real screen, so any extras set by start
		// reach it.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		MoreActivity.start(from);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(MoreActivity.class, next).setup().get();
	}

	public static String text(Activity a, int id) {
		// Fails with a ClassCastException if the id is not a TextView, and with a
		// NullPointerException if the id is not in the layout.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static void row(Activity a, int list, int i) {
		((ViewGroup) a.findViewById(list)).getChildAt(i).performClick();
		// Fragment commits and posted work run on the main looper, so it is idled before callers
		// inspect the result of the click.
		ShadowLooper.idleMainLooper();
	}

	public static Object shown(FragmentActivity a, int id) {
		// Returns null when the container is empty; callers check with instanceof, which is false
		// for null, so an empty frame fails the assertion.
		return a.getSupportFragmentManager().findFragmentById(id);
	}

	@Test
	public void theHeaderShowsTheLoginAndOpensTheProfile() throws Exception {
		MoreActivity more = more();
		// Logged out, the header shows the not-logged-in name, no ordered package and the sleep
		// timer as off.
		assertEquals("未登录", text(more, R.id.settings_open_user_name_textview));
		assertEquals("尚未订购套餐", text(more, R.id.settings_open_order_text));
		assertEquals("关闭", text(more, R.id.settings_out_time_textview));
		more.findViewById(R.id.settings_open_mine_mail).performClick();
		// The short class name may be package-relative or fully qualified, so everything up to the
		// last dot is dropped before comparing.
		assertEquals("LoginActivity", shadowOf(more).getNextStartedActivity().getComponent().getShortClassName()
				.replaceAll(".*\\.", ""));

		// A new phone number is registered each run and logged in, then the screen is built again
		// so the header reflects the login.
		String phone = MoreWalk.register();
		MoreWalk.login(more, phone);
		more = more();
		assertEquals(phone, text(more, R.id.settings_open_user_name_textview));
		assertEquals("体验听听套餐", text(more, R.id.settings_open_order_text));
		assertEquals("完善宝宝信息", text(more, R.id.settings_open_item_textview));
		more.findViewById(R.id.settings_open_baby).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shown(more, R.id.content_frame) instanceof UserCenterFragment);
	}

	@Test
	public void theAccountRowsOpenTheirPages() throws Exception {
		MoreActivity more = more();
		MoreWalk.login(more, MoreWalk.register());
		more = more();
		// Header rows are addressed by child index: 0 opens the avatar page, 1 the user centre, 2
		// the subscription page.
		row(more, R.id.home_header_parent, 0);
		assertTrue(shown(more, R.id.content_frame) instanceof AvatarFragment);
		row(more, R.id.home_header_parent, 1);
		assertTrue(shown(more, R.id.content_frame) instanceof UserCenterFragment);
		// Row 1 passes 1 under "userinfo" in the fragment's arguments.
		assertEquals(1, ((UserCenterFragment) shown(more, R.id.content_frame)).getArguments().getInt("userinfo"));
		row(more, R.id.home_header_parent, 2);
		assertTrue(shown(more, R.id.content_frame) instanceof SubscriptionFragment);

		// With the carrier flag on, a rebuilt screen hides row 1 but keeps it as a child, so index
		// 2 still names the third row, which now opens the user centre.
		ListenApp.isMobileCarrier = true;
		more = more();
		assertEquals(View.GONE, ((ViewGroup) more.findViewById(R.id.home_header_parent)).getChildAt(1).getVisibility());
		row(more, R.id.home_header_parent, 2);
		assertTrue(shown(more, R.id.content_frame) instanceof UserCenterFragment);
	}

	@Test
	public void theMenuClearsTheCacheChecksUpdatesAndOpensItsPages() throws Exception {
		MoreActivity more = more();
		// the screen's analytics go through the common library's wrapper
		boolean reported = false;
		// The OR over all items makes the check pass if any log line for the tag has exactly this
		// message, wherever it appears.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent"))
			reported |= item.msg.equals("onResume MoreActivity");
		assertTrue(reported);
		// A 300000-byte file is written under the "aquery" cache folder, and the screen is rebuilt
		// so the size row reads it; 300000 bytes is shown to one decimal as 0.3MB.
		File cache = new File(more.getCacheDir(), "aquery");
		cache.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(cache, "a"));
		out.write(new byte[300000]);
		out.close();
		more = more();
		// The size text is found inside the menu's first child, since the same id can occur in
		// several rows.
		TextView size = (TextView) ((ViewGroup) more.findViewById(R.id.more_menu)).getChildAt(0)
				.findViewById(R.id.settings_open_info_textview);
		assertEquals("0.3MB", size.getText().toString());
		row(more, R.id.more_menu, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否删除?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The same TextView is read again after deletion, so the row must update in place to show
		// 0.0MB.
		assertEquals("0.0MB", size.getText().toString());

		// the update check: none newer with the shipped data, the dialog once the server has one
		row(more, R.id.more_menu, 1);
		// The result of Idle.until is asserted, so the test fails unless the no-update toast
		// appears.
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return "没有更新".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		// The newer version is set only for this check and reset in finally, so a failure here
		// leaves no newer version for later tests.
		StubServer.setLatestVersion(2, "2.0");
		try {
			row(more, R.id.more_menu, 1);
			assertTrue(Idle.until(new Callable<Boolean>() {
				public Boolean call() {
					AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
					return update != null && "发现新版本 2.0".equals(shadowOf(update).getTitle().toString());
				}
			}));
			assertEquals("第一版：故事、儿歌和下载。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			StubServer.setLatestVersion(0, null);
		}
		row(more, R.id.more_menu, 2);
		// Row 2's dialog is checked by the text of the first child of its content view.
		assertEquals("Umeng app recommendations", ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
		// feedback: the typed text reaches the server
		row(more, R.id.more_menu, 5);
		AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("意见反馈", shadowOf(feedback).getTitle().toString());
		// nanoTime makes the text unique to this run, so the server's stored feedback can't match
		// an earlier submission.
		final String text = "故事再多一些 " + System.nanoTime();
		((EditText) shadowOf(feedback).getView()).setText(text);
		feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return StubServer.feedback().contains(text);
			}
		}));
		row(more, R.id.more_menu, 3);
		Intent rate = shadowOf(more).getNextStartedActivity();
		// Row 3 starts a chooser that wraps a market intent for this app's own package.
		assertEquals(Intent.ACTION_CHOOSER, rate.getAction());
		assertEquals("market://details?id=" + more.getPackageName(),
				((Intent) rate.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

		row(more, R.id.more_menu, 4);
		assertTrue(shown(more, R.id.content_frame) instanceof AboutFragment);
		// The about page must load the about URL with a "v=" query; only the prefix is compared,
		// so any value after it passes.
		assertTrue(shadowOf((android.webkit.WebView) more.findViewById(R.id.about_content)).getLastLoadedUrl()
				.startsWith("http://app.example:8080/api/about/about_baby.jsp?v="));
		// Back is pressed and the looper idled so the about page is gone before the last row is
		// tapped.
		more.onBackPressed();
		ShadowLooper.idleMainLooper();

		row(more, R.id.more_menu, 6);
		// Row 6's page is looked for in the window's content view, not in the content frame.
		assertTrue(shown(more, android.R.id.content) instanceof com.g.b.a);
	}

	@Test
	public void theSleepTimerIsSetSwitchedAndShown() throws Exception {
		MoreActivity more = more();
		// This id opens the sleep-timer page.
		more.findViewById(R.id.settings_my_order).performClick();
		ShadowLooper.idleMainLooper();
		ListView presets = (ListView) more.findViewById(R.id.stopTimerList);
		assertEquals(5, presets.getCount());
		ToggleButton toggle = (ToggleButton) more.findViewById(R.id.stoptimeswitch);
		toggle.setChecked(true);
		// Switching on in a fresh run checks preset 2.
		assertEquals(2, presets.getCheckedItemPosition());
		// Picking preset 1 stores the switch as on and the index as 1 in the shared document, and
		// creates the app's sleep timer.
		shadowOf(presets).performItemClick(1);
		assertTrue((Boolean) ListenApp.getSharedDoc(more).getDataValue("isstoptime", SharedType.BOOLEAN));
		assertEquals(1, ListenApp.getSharedDoc(more).getDataValue("stoptimeindex", SharedType.INT));
		assertNotNull(ListenApp.sleepTimer);
		toggle.setChecked(false);
		assertFalse((Boolean) ListenApp.getSharedDoc(more).getDataValue("isstoptime", SharedType.BOOLEAN));
		// Switching back on checks the stored index 1, not the default 2.
		toggle.setChecked(true);
		assertEquals(1, presets.getCheckedItemPosition());
		more.onBackPressed();
		ShadowLooper.idleMainLooper();
		// After back, the More header shows the timer as on.
		assertEquals("开启", text(more, R.id.settings_out_time_textview));
	}
}
