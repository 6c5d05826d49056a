/*
 * Tests the category screen opened from a plain activity: the category list and its refresh,
 * tapping a category to record a pending index and source, a category's stories with banner,
 * paging, player and download, and, when the app starts on a mobile-carrier SIM, a purchase gate
 * before a category opens. MobileApp sets a subscriber id on the telephony shadow so that carrier
 * case is in effect from app start. After each test the purchase test switch, the carrier and
 * login flags and the pending selection are reset, since all are static.
 */
package com.lordevex.listen.view.home.sub.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galribex.AdViewLayout;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.app.TestListenApp;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.util.concurrent.Callable;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The category tab: the category list, a category's stories, and the China Mobile purchase gate. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
	/**
	 * Set by open and read by every helper.
	 */
	ClassifyActivity screen;

	/** The app on a China Mobile SIM: the IMSI is there before the app starts. */
	public static class MobileApp extends TestListenApp {
		@Override
		public void onCreate() {
			// Done before super.onCreate, so the id is already there when the app's own start-up
			// runs.
			shadowOf((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
			super.onCreate();
		}
	}

	@Before
	public void server() {
		StubServer.start();
	}

	@After
	public void reset() {
		Purchase.setPaidForTest(false);
		ListenApp.isMobileCarrier = false;
		// The unicom flag is put back to true, not false, after each test.
		ListenApp.isUnicomCarrier = true;
		ListenApp.isLoginMode = false;
		ListenApp.resetPending();
	}

	private void open() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ClassifyActivity.launch(home);
		// The screen is built from the intent that launch queued on the home activity.
		screen = Robolectric.buildActivity(ClassifyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return list(R.id.classifyList).getAdapter() != null;
			}
		});
	}

	private ListView list(int id) {
		return (ListView) screen.findViewById(id);
	}

	private void tap(ListView list, int row) {
		// Row numbers skip headers, and the child index subtracts the first visible position; with
		// one header and nothing scrolled, row 1 is position 2 and child 2.
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getAdapter().getItemId(position));
	}

	private boolean opened() {
		// A category counts as open once its container has any child.
		return ((ViewGroup) screen.findViewById(R.id.classifyContent)).getChildCount() > 0;
	}

	@Test
	public void categoryListRefreshAndBack() throws Exception {
		open();
		ListView categories = list(R.id.classifyList);
		// Three categories after removing header and footer items.
		assertEquals(3, categories.getAdapter().getCount() - categories.getHeaderViewsCount() - categories.getFooterViewsCount());
		assertEquals("童话故事", ((org.json.JSONObject) categories.getAdapter().getItem(categories.getHeaderViewsCount())).getString("name"));
		// Captured so the wait can tell by identity when refresh has installed a new adapter.
		final ListAdapter first = categories.getAdapter();
		screen.classifyHelper.onRefresh();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return list(R.id.classifyList).getAdapter() != first;
			}
		});
		assertNotSame(first, categories.getAdapter());

		// Tapping the second category records pending index 2 and its source name; back resets
		// them to -1 and null.
		tap(categories, 1);
		assertEquals(2, ListenApp.pendingIndex);
		assertEquals("儿歌", ListenApp.pendingSource);
		screen.findViewById(R.id.back).performClick();
		assertEquals(-1, ListenApp.pendingIndex);
		assertNull(ListenApp.pendingSource);
	}

	@Test
	public void aCategorysStoriesPlayerDownloadAndBanner() throws Exception {
		open();
		tap(list(R.id.classifyList), 0);
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return list(R.id.listView) != null && list(R.id.listView).getAdapter() != null;
			}
		});
		ListView stories = list(R.id.listView);
		// Five stories after removing headers and footers.
		assertEquals(5, stories.getAdapter().getCount() - stories.getHeaderViewsCount() - stories.getFooterViewsCount());
		ViewGroup ad = (ViewGroup) screen.findViewById(R.id.ad);
		// The banner's first child must be an ad layout that is actually shown.
		assertTrue(ad.getChildAt(0) instanceof AdViewLayout && ad.getChildAt(0).isShown());
		boolean told = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test"))
			told |= item.msg.equals("onDisplayAd");
		assertTrue(told);

		// Load more is expected to reach page 3 with a no-more-stories toast; refresh sets page
		// back to 2 as soon as it returns, with no wait.
		final ClassifyListFragment fragment = (ClassifyListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.classifyContent);
		fragment.onLoadMore();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.page == 3;
			}
		});
		assertEquals("没有更多的故事了", ShadowToast.getTextOfLatestToast());
		fragment.onRefresh();
		assertEquals(2, fragment.page);

		// A click at position 0 with id -1 starts no activity.
		stories.performItemClick(stories.getChildAt(0), 0, -1);
		assertNull(shadowOf(screen).getNextStartedActivity());
		tap(stories, 1);
		Intent player = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.lordevex.childrenlisten.play.PlayActivity", player.getComponent().getClassName());

		// The first story row's child index: header count minus first visible position.
		View row = stories.getChildAt(stories.getHeaderViewsCount() - stories.getFirstVisiblePosition());
		// This control starts the player as well.
		row.findViewById(R.id.item_store_number).performClick();
		assertEquals("com.lordevex.childrenlisten.play.PlayActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// This control queues a download service whose entry carries track 101.
		row.findViewById(R.id.item_userful_praise_number).performClick();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
			}
		});
		Intent queued = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(101, ((PlaylistEntry) queued.getSerializableExtra("entry")).getTrack().getId());
	}

	@Test
	@Config(application = MobileApp.class)
	public void onChinaMobileACategoryOpensOnlyWhenBought() throws Exception {
		// The carrier flag comes from MobileApp's subscriber id.
		assertTrue(ListenApp.isMobileCarrier);
		open();
		// Made before tapping so it reads the purchases recorded by the taps below.
		ClassifyDbHelper bought = new ClassifyDbHelper(screen);
		tap(list(R.id.classifyList), 0);
		// Unpaid, the tap ends with a toast: nothing opens, position 1 is not recorded and the
		// pending index stays -1.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertFalse(opened());
		assertFalse(bought.hasPosition(1));
		assertEquals(-1, ListenApp.pendingIndex);

		// Once paid, the same tap opens the category, records position 1 and sets the pending
		// index to 1.
		Purchase.setPaidForTest(true);
		tap(list(R.id.classifyList), 0);
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return opened();
			}
		});
		assertTrue(opened());
		assertTrue(bought.hasPosition(1));
		assertEquals(1, ListenApp.pendingIndex);
	}
}
