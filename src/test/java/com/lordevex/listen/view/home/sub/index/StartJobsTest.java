/*
 * Tests start-up paths using AppWalk's helpers app, open, follow, launch, idle and swipe: app-wide
 * setup and request headers, the first-run intro and config fetch, the subscription prompt and its
 * two-second delay, an expired token sending the user to login, a single update check after home
 * opens, paging in the home grids, the best rows, and the tab bar's back and exit handling. The
 * static launch counter and the fromActionActivity flag are cleared before each test, and the
 * query library's debug logging is turned off afterwards because one test turns it on to read its
 * request log.
 */
package com.lordevex.listen.view.home.sub.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.exception.CatchHandler;
import com.garlefen.common.oauth2.request.AbsOauth2Callback;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.view.home.ActionActivity;
import com.lordevex.listen.view.home.DinggouActivity;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.AppWalk;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Start-up, intro, subscription prompt, config and token check, update check, home tabs, tab bar. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppWalk {

	@Before
	public void setUp() {
		RecommenderActivity.launchCount = 0;
		DinggouActivity.fromActionActivity = false;
	}

	@After
	public void tearDown() {
		AQUtility.setDebug(false);
	}

	/** The simple name of the activity started last and not yet taken (so the latest comes first). */
	private String next() {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		// Drops the package part, so ".home.DinggouActivity" becomes "DinggouActivity".
		return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	private Activity home() throws Exception {
		return open(new Intent(app(), RecommenderActivity.class));
	}

	@Test
	public void appStartSetsUpItsServicesAndTheRequestHeaders() throws Exception {
		assertSame(app(), ListenApp.getInstance());
		assertNotNull(ListenApp.getInstance().getDownloadManager());
		assertSame(CatchHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		Map headers = RequestHeaders.build(app());
		// The device-id header must be part of the device info, app-id must equal the package
		// name, and an authentication code must be present.
		assertTrue(ListenApp.getDeviceInfo(app()).contains((String) headers.get("device-id")));
		assertNotNull(headers.get("authentication-code"));
		assertEquals(app().getPackageName(), headers.get("app-id"));
	}

	@Test
	public void laterStartOpensHomeWithTheSubscriptionPrompt() throws Exception {
		// Marked as not the first run, so launch skips the intro; after 3000 ms both the prompt
		// and home have been started.
		app().getSharedPreferences("user_info", 0).edit().putBoolean("isFirst", false).commit();
		ListenApp.getSharedDoc(app()).insertOrUpdateDoc("firstrun", true);
		launch();
		idle(3000);
		assertEquals("DinggouActivity", next());
		assertEquals("RecommenderActivity", next());
	}

	@Test
	public void introPagesStoreTheRunAndFetchTheConfig() throws Exception {
		// Carrier flags are set before the intro opens.
		ListenApp.isUnicomCarrier = false;
		ListenApp.isMobileCarrier = true;
		Activity intro = open(new Intent(app(), ActionActivity.class));
		// the config comes while the pages are read: a closed intro hears no answer
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return !ListenApp.autoPlay;
			}
		}));
		ViewGroup dots = (ViewGroup) intro.findViewById(R.id.ll_screen_indicator);
		// After a 300-pixel leftward swipe, dot 0 is enabled and dot 1 is not.
		swipe(intro.findViewById(R.id.ml_screen_container), -300);
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());
		intro.findViewById(R.id.rl_screen_start).performClick();
		// The start button stores isFirst as false, opens home and finishes the intro.
		assertFalse(app().getSharedPreferences("user_info", 0).getBoolean("isFirst", true));
		assertEquals("RecommenderActivity", next());
		assertTrue(intro.isFinishing());
		assertTrue(ListenApp.getSharedDoc(app()).getDataValue("config").contains("voiceShareText"));
	}

	@Test
	public void promptRegistersAfterTwoSecondsAndLogsIn() throws Exception {
		Activity intro = open(new Intent(app(), ActionActivity.class));
		intro.findViewById(R.id.rl_screen_start).performClick();
		Activity prompt = follow();
		// A tap before 2000 ms starts nothing; after idling 2000 ms the same tap opens
		// registration and finishes the prompt.
		prompt.findViewById(R.id.ding_toregister).performClick();
		assertNull(next());
		idle(2000);
		prompt.findViewById(R.id.ding_toregister).performClick();
		assertEquals("ZhuceActivity", next());
		assertTrue(prompt.isFinishing());
		Activity again = open(new Intent(app(), ActionActivity.class));
		again.findViewById(R.id.rl_screen_start).performClick();
		// Direct login opens the login screen and home as well.
		follow().findViewById(R.id.ding_directlogin).performClick();
		assertEquals("LoginActivity", next());
		assertEquals("RecommenderActivity", next());
	}

	@Test
	public void homeFetchesTheConfigAndAsksAnExpiredLoginAgain() throws Exception {
		new AbsOauth2Callback(app(), "13800000001") {
		}.saveOauth2Token("{\"access_token\":\"expired\",\"refresh_token\":\"expired\"}");
		// The expired token saved above makes home open the login screen with the
		// please-log-in-again toast, and the config is fetched as well.
		home();
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(app()).peekNextStartedActivity() != null && !ListenApp.autoPlay;
			}
		}));
		assertEquals("LoginActivity", next());
		assertEquals("你长时间没用过该应用请重新登录", ShadowToast.getTextOfLatestToast());
		assertTrue(ListenApp.getSharedDoc(app()).getDataValue("config").contains("voiceShareText"));
	}

	@Test
	public void updateIsCheckedOnceTwoSecondsAfterHome() throws Exception {
		// a fresh process: no update listener yet, the SDK's automatic popup on
		ReflectionHelpers.setStaticField(com.umeng.b.b.class, "listener", null);
		// Together with the listener reset, this puts the update library's static state back to
		// that of a fresh start.
		ReflectionHelpers.setStaticField(com.umeng.b.b.class, "autoPopup", true);
		// The newer version is reset in finally so a failure here leaves none for later tests.
		StubServer.setLatestVersion(2, "2.0");
		try {
			home();
			// The check has not run when home opens; after 2000 ms the count is 1.
			assertEquals(0, RecommenderActivity.launchCount);
			idle(2000);
			assertEquals(1, RecommenderActivity.launchCount);
			// a newer version shows the update dialog by itself
			assertTrue(Idle.until(new Callable<Boolean>() {
				public Boolean call() {
					AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
					return update != null && "发现新版本 2.0".equals(shadowOf(update).getTitle().toString());
				}
			}));
		} finally {
			StubServer.setLatestVersion(0, null);
		}
		// A second home start leaves the count at 1, so the check runs only once.
		home();
		idle(2000);
		assertEquals(1, RecommenderActivity.launchCount);
	}

	@Test
	public void theNewestGridPullsUpPagesAndStartsOverOnRefresh() throws Exception {
		Activity home = home();
		// the pager's first page, under the tag its adapter gives it
		final RecommendFragment grid = (RecommendFragment) ((FragmentActivity) home).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.homePager + ":0");
		// After this call the test waits for page to reach 3; after the next call, for it to
		// return to 2.
		grid.a(grid.pullToRefreshView);
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return grid.page == 3;
			}
		}));
		grid.b(grid.pullToRefreshView);
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return grid.page == 2;
			}
		}));
	}

	@Test
	public void bestRowsPlayQueueDownloadsAndLoadMoreOfTheirCategory() throws Exception {
		Activity home = home();
		home.findViewById(R.id.tabRecommendButton).performClick();
		final ListView list = (ListView) home.findViewById(R.id.listview);
		// Waits for at least two items beyond the headers, then idles 1000 ms more so the rows are
		// filled.
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getCount() > list.getHeaderViewsCount() + 1;
			}
		}));
		idle(1000);
		int first = list.getHeaderViewsCount();
		View row = list.getChildAt(first - list.getFirstVisiblePosition());
		assertEquals("卖火柴的小女孩", ((TextView) row.findViewById(R.id.category_name)).getText());
		assertEquals("寒夜里的小女孩", ((TextView) row.findViewById(R.id.category_introduce)).getText());
		// Tapping the first row starts the player at position 0 with a playlist of 4 entries.
		list.performItemClick(row, first, list.getItemIdAtPosition(first));
		Intent player = shadowOf(app()).getNextStartedActivity();
		assertEquals(0, player.getIntExtra("position", -1));
		assertEquals(4, ((Playlist) player.getSerializableExtra("playlist")).size());
		// This control queues a download whose entry carries track 104.
		row.findViewById(R.id.item_store_number).performClick();
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(app()).peekNextStartedService() != null;
			}
		}));
		PlaylistEntry queued = (PlaylistEntry) shadowOf(app()).getNextStartedService().getSerializableExtra("entry");
		assertEquals(104, queued.getTrack().getId());
		// Debug on makes the query library log its requests under "AQuery", which is read below.
		AQUtility.setDebug(true);
		((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0).performClick();
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return "没有更多数据".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		String gets = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AQuery"))
			gets += item.msg + "\n";
		// The joined log is the failure message; the request must ask for page 2 of category 15.
		assertTrue(gets, gets.contains("cid=15&pageno=2"));
	}

	@Test
	public void tabBarBackPlayMenuAndDoubleBackExit() throws Exception {
		Activity home = home();
		// The banner starts the player.
		home.findViewById(R.id.banner).performClick();
		assertEquals("PlayActivity", next());
		home.findViewById(R.id.back).performClick();
		// The first back only toasts "press again to exit"; the second starts an activity with
		// exit set to true.
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertNull(next());
		home.findViewById(R.id.back).performClick();
		Intent exit = shadowOf(app()).getNextStartedActivity();
		assertTrue(exit.getBooleanExtra("exit", false));
		// The home menu item also starts an exit intent; opening the first one finishes home.
		shadowOf(home).clickMenuItem(R.id.home);
		assertTrue(shadowOf(app()).getNextStartedActivity().getBooleanExtra("exit", false));
		open(exit);
		assertTrue(home.isFinishing());
	}
}
