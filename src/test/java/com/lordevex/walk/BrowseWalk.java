package com.lordevex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.lordevex.childrenlisten.R;
import com.lordevex.stub.Idle;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A returning user opens a category, searches a hot keyword and reads a story's details. */
@RunWith(RobolectricTestRunner.class)
public class BrowseWalk extends AppWalk {

	@Test
	public void categorySearchAndDetails() throws Exception {
		app().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
		launch();
		idle(3000);
		Activity home = follow();
		show(home, "30-home");

		home.findViewById(R.id.crm_score_classify).performClick();
		final Activity classify = follow();
		assertTrue(show(classify, "31-categories").contains("童话故事"));
		clickRow((ListView) classify.findViewById(R.id.classifyList), 0);
		Idle.until(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				ListView list = (ListView) classify.findViewById(R.id.listView);
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 2;
			}
		});
		assertTrue(show(classify, "32-category").contains("小红帽"));

		classify.findViewById(R.id.cbt_service_center).performClick();
		final Activity search = follow();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return show(search, "33-search").contains("小红帽");
			}
		});
		// tap the hot keyword 小红帽
		show(search, "33-search");
		searchKey(search.findViewById(R.id.content_layout), "小红帽").performClick();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				ListView list = (ListView) search.findViewById(R.id.home_list);
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		show(search, "34-results");
		clickRow((ListView) search.findViewById(R.id.home_list), 0);
		final Activity details = follow();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return show(details, "35-details").contains("宝宝很喜欢");
			}
		});
		assertEquals("DetailsActivity", details.getClass().getSimpleName());
		assertTrue(show(details, "35-details").contains("小红帽穿过森林"));
	}

	private View searchKey(View root, String text) {
		if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()))
			return root;
		if (root instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				View v = searchKey(((android.view.ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	private void clickRow(ListView list, int row) {
		int position = list.getHeaderViewsCount() + row;
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getAdapter().getItemId(position));
	}
}
