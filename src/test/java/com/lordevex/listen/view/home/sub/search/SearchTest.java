/*
 * Drives the search screen under Robolectric against the stub server, covering its hot-keyword
 * list, typed search, the actions on each result row, and the microphone-driven detector. Each
 * test opens the screen through its own static start call from a host activity and then polls with
 * Idle.until for the asynchronous loads. RecordState.recording is a static flag that the detector
 * sets and clears. The After method resets it, along with the shadow audio source, so one test's
 * state does not carry into the next.
 */
package com.lordevex.listen.view.home.sub.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.recording.RecordState;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

/** The search tab: hot keywords, typed search, the results' rows and the "blow" detector. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * Set by open() and read by every test and by results(); the tests must call open() before
	 * touching it.
	 */
	SearchActivity screen;

	@Before
	public void server() {
		// Runs before each test, because the screen's keyword and search requests go to the stub
		// server as soon as the activity is set up.
		StubServer.start();
	}

	@After
	public void reset() {
		// The detector writes this static flag, so a test that ends mid-recording would otherwise
		// leave it true for the next one.
		RecordState.recording = false;
		ShadowAudioRecord.clearSource();
	}

	/**
	 * Lets SearchActivity.start build its own intent from a host activity, then creates the screen
	 * from that recorded intent, so the screen gets whatever extras start put on it.
	 */
	private void open() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		SearchActivity.start(home);
		screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Waits until the result list exists and has an adapter, which it gets only after the search
	 * response arrives, then looks the list up again for the caller.
	 */
	private ListView results() throws Exception {
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) screen.findViewById(R.id.home_list);
				return list != null && list.getAdapter() != null;
			}
		});
		return (ListView) screen.findViewById(R.id.home_list);
	}

	@Test
	public void hotKeywordsAreLaidOutAndATapSearchesIt() throws Exception {
		open();
		// The keyword views are added to this layout asynchronously, one per hot keyword, so the
		// test waits for the first child before counting.
		final ViewGroup cloud = screen.contentLayout;
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return cloud.getChildCount() > 0;
			}
		});
		assertTrue(Arrays.asList(screen.keywords).contains("小红帽"));
		// One view per keyword: the layout's child count must match the keywords array's length
		// exactly.
		assertEquals(screen.keywords.length, cloud.getChildCount());
		TextView key = null;
		for (int i = 0; i < cloud.getChildCount(); i++)
			if ("三字经".equals(((TextView) cloud.getChildAt(i)).getText().toString()))
				key = (TextView) cloud.getChildAt(i);
		// This relies on the keyword being among the children; if it is not, key stays null and
		// the click throws.
		key.performClick();
		assertEquals("三字经", ((EditText) screen.findViewById(R.id.search_edit)).getText().toString());
		assertEquals(1, results().getAdapter().getCount());
		// The search response is kept in the app's doc store under search/result, so the test
		// checks the stored text as well as the row count.
		assertTrue(ListenApp.getDocValue("search", "result").contains("人之初"));
	}

	@Test
	public void typedSearchAndTheResultRows() throws Exception {
		open();
		EditText field = (EditText) screen.findViewById(R.id.search_edit);
		// Marks the field as the focused view, as it would be after a user had typed in it, before
		// the button is tapped.
		shadowOf(screen).setCurrentFocus(field);
		screen.findViewById(R.id.search_btn).performClick();
		// An empty field gives this toast and starts no search, so no list is expected yet.
		assertEquals("请填写搜索内容", ShadowToast.getTextOfLatestToast());
		field.setText("三");
		screen.findViewById(R.id.search_btn).performClick();
		ListView list = results();
		// Two rows come back for the single-character query, one more than for the full keyword in
		// the other test.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(ListenApp.getDocValue("search", "result").contains("人之初"));

		// Taps the second row (position 1, id 1); the details intent must carry that position as
		// its "position" extra.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.lordevex.listen.view.details.DetailsActivity", details.getComponent().getClassName());
		assertEquals(1, details.getIntExtra("position", -1));

		View row = list.getChildAt(0);
		// The row's store-number view opens the player directly rather than the details screen.
		row.findViewById(R.id.item_store_number).performClick();
		assertEquals("com.lordevex.childrenlisten.play.PlayActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		row.findViewById(R.id.item_userful_praise_number).performClick();
		// The praise-number view starts a service asynchronously, so the test polls with peek,
		// which leaves the intent queued, and then takes it.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
			}
		});
		Intent queued = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The queued entry must be the first row's track, id 102.
		assertEquals(102, ((PlaylistEntry) queued.getSerializableExtra("entry")).getTrack().getId());
	}

	@Test
	public void blowingIntoTheMicStopsTheDetector() throws Exception {
		// a quiet spell first: the blowing after it is heard within a few reads
		final AtomicInteger reads = new AtomicInteger();
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
				// Reads 1 to 200 fill the buffer with 0 and every later read with 100. The
				// detector must therefore stop within the loud reads 201 to 219 for the final
				// check (fewer than 220 reads) to pass.
				Arrays.fill(buffer, offset, offset + size, (byte) (reads.incrementAndGet() > 200 ? 100 : 0));
				return size;
			}
		});
		open();
		// First waits for the detector to start recording, then for it to stop, so that a screen
		// that never started would not pass.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return RecordState.recording;
			}
		});
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return !RecordState.recording;
			}
		});
		assertFalse(RecordState.recording);
		assertTrue(reads.get() < 220);
	}
}
