/*
 * Walks a returning user from home into the category screen, opens the first category's stories,
 * and then goes on to search. There it taps a hot keyword, opens the first result, and waits for
 * that story's details. Every list loads asynchronously from the stub server, so each step waits
 * for an adapter before reading rows. tapRow converts a data row into the list position and child
 * view that a real tap would hit.
 */
package com.lordevex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.recording.RecordState;
import com.lordevex.stub.Idle;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A returning user opens a category, then searches a hot keyword and reads that story's details. */
@RunWith(RobolectricTestRunner.class)
public class BrowseWalk extends AppWalk {

	@Test
	public void aCategoryASearchAndAStorysDetails() throws Exception {
		// With isFirst false, launch skips the intro and the timer leads on to home.
		app().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
		launch();
		idle(3000);
		Activity home = follow();
		show(home, "30-home");

		// The categories list and then a category's stories load into the same activity, so both
		// waits use classify.
		home.findViewById(R.id.crm_score_classify).performClick();
		final Activity classify = follow();
		waitForRows(classify, R.id.classifyList);
		assertTrue(show(classify, "31-categories").contains("童话故事"));
		tapRow((ListView) classify.findViewById(R.id.classifyList), 0);
		waitForRows(classify, R.id.listView);
		assertTrue(show(classify, "32-category").contains("小红帽去看外婆"));

		// This button on the category screen opens the search screen as a new activity.
		classify.findViewById(R.id.cbt_service_center).performClick();
		final Activity search = follow();
		final ViewGroup cloud = (ViewGroup) search.findViewById(R.id.content_layout);
		// Waits for the hot-keyword views, which are added only after the keyword request returns.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return cloud.getChildCount() > 0;
			}
		});
		assertTrue(show(search, "33-search").contains("小红帽"));
		// Taps each child whose text matches the keyword; the keyword is expected once in the
		// list.
		for (int i = 0; i < cloud.getChildCount(); i++)
			if ("小红帽".equals(((TextView) cloud.getChildAt(i)).getText().toString()))
				cloud.getChildAt(i).performClick();
		waitForRows(search, R.id.home_list);
		assertTrue(show(search, "34-results").contains("小红帽去看外婆"));

		tapRow((ListView) search.findViewById(R.id.home_list), 0);
		final Activity details = follow();
		// The details screen is ready only once both its description text and its comment list's
		// adapter are filled.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) details.findViewById(R.id.details_description)).length() > 0
						&& ((ListView) details.findViewById(R.id.voice_comment_container)).getAdapter() != null;
			}
		});
		assertEquals("DetailsActivity", details.getClass().getSimpleName());
		assertTrue(show(details, "35-details").contains("小红帽穿过森林"));
		// The static recording flag is cleared so nothing left by the details screen carries into
		// the next test.
		RecordState.recording = false;
	}

	/**
	 * The list counts as loaded once it exists and has an adapter; an adapter can still be empty
	 * at that point.
	 */
	private void waitForRows(final Activity activity, final int id) throws Exception {
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) activity.findViewById(id);
				return list != null && list.getAdapter() != null;
			}
		});
	}

	/**
	 * Maps a data row to the list's position past any headers, and the visible child from the
	 * first visible position. For example, with one header, row 0 and first visible 0 give
	 * position 1 and child 1. It passes the adapter's item id as a real tap would.
	 */
	private void tapRow(ListView list, int row) {
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getAdapter().getItemId(position));
	}
}
