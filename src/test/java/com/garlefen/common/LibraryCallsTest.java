package com.garlefen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.test.console.ApiAdapterOptions;
import com.garlefen.common.api.util.ApiConfigs;
import com.garlefen.common.exit.ExitFactory;
import com.garlefen.common.feedback.umeng.FeedBack;
import com.garlefen.common.listener.expandlist.ClassicExpandlistListener;
import com.garlefen.common.log.LogUtil;
import com.garlefen.common.utils.res.ResourcesUtils;
import com.garlefen.common.widget.adapter.SimplePageAdapter;
import com.lordevex.listen.view.home.sub.settings.AppDetailsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric tests that each drive one helper from the shared library through a small scenario:
 * back-press exit, feedback launch, a pager adapter, android-query limits, a single-open
 * expandable list listener, resource and adapter helpers, and an activity launch. The only state
 * shared between tests is android-query's static limits, which ajaxLimitsAreSet restores at its
 * end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryCallsTest {

	@Test
	public void doubleBackExitFinishesOnTheSecondPress() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// The first press passes a previous time of 0, leaves the activity open and returns a time
		// that the second call passes back in.
		long time = ExitFactory.doubleBackExit(act, 0);
		assertFalse(act.isFinishing());
		// Passing that time back at once counts as a second press within the window, so the call
		// returns -1 and finishes the activity.
		assertEquals(-1L, ExitFactory.doubleBackExit(act, time));
		assertTrue(act.isFinishing());
	}

	@Test
	public void feedbackLaunchesTheAgent() {
		FeedBack.launch(RuntimeEnvironment.getApplication());
		assertNotNull(FeedBack.agent);
	}

	@Test
	public void pageAdapterShowsTheViewsInAPager() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		List<View> pages = Arrays.<View>asList(new TextView(act), new TextView(act));
		ViewPager pager = new ViewPager(act);
		act.setContentView(pager);
		pager.setAdapter(new SimplePageAdapter(act, pages));
		// Idling the main looper lets the pager lay out and create its pages, adding them as
		// children.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getChildCount());
		// Both pages fit the pager's default offscreen limit, so both become children, and page 0
		// is expected at the last child index.
		assertSame(pages.get(0), pager.getChildAt(pager.getChildCount() - 1));
	}

	@Test
	public void ajaxLimitsAreSet() throws Exception {
		ApiConfigs.setAjaxCallBack();
		// The limits are read from their private static fields by reflection.
		assertEquals(8, field(AbstractAjaxCallback.class, "NETWORK_POOL"));
		assertEquals(40, field(BitmapAjaxCallback.class, "BIG_MAX"));
		assertEquals(2000000, field(BitmapAjaxCallback.class, "BIG_TPIXELS"));
		// back to android-query's defaults
		AbstractAjaxCallback.setNetworkLimit(4);
		BitmapAjaxCallback.setCacheLimit(20);
		BitmapAjaxCallback.setMaxPixelLimit(1000000);
	}

	@Test
	public void expandingOneGroupCollapsesTheOthers() {
		Context ctx = RuntimeEnvironment.getApplication();
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
		// Three groups, g0 to g2, each have one child, so every group can expand.
		for (int i = 0; i < 3; i++) {
			groups.add(Collections.singletonMap("name", "g" + i));
			children.add(Collections.singletonList(Collections.singletonMap("name", "c" + i)));
		}
		ExpandableListView list = new ExpandableListView(ctx);
		list.setAdapter(new SimpleExpandableListAdapter(ctx, groups, android.R.layout.simple_list_item_1,
				new String[] { "name" }, new int[] { android.R.id.text1 }, children,
				android.R.layout.simple_list_item_1, new String[] { "name" }, new int[] { android.R.id.text1 }));
		// One listener handles both group clicks and expansions, so it is registered for both.
		ClassicExpandlistListener listener = new ClassicExpandlistListener(list);
		list.setOnGroupClickListener(listener);
		list.setOnGroupExpandListener(listener);
		// performItemClick takes a flat position. Position 0 is group 0's header; once group 0 is
		// expanded its child sits at 1, so position 2 is group 1's header, with id 1.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 2, 1);
		// Expanding group 1 makes the listener collapse group 0, leaving only group 1 open.
		assertFalse(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));
	}

	@Test
	public void smallHelpers() throws Exception {
		String[] types = ResourcesUtils.getStringArray(RuntimeEnvironment.getApplication(),
				android.R.array.emailAddressTypes);
		// The helper must return the platform string array in its stored order, read here from an
		// English system resource.
		assertEquals("Home", types[0]);
		// has no effect
		LogUtil.makeLogTag(LibraryCallsTest.class);

		ApiAdapterOptions options = new ApiAdapterOptions(new JSONArray("[{\"name\":\"Story\"}]"),
				android.R.layout.simple_list_item_1, new String[] { "name" }, new int[] { android.R.id.text1 }, null);
		// The adapter is built from the options' getters, so the single JSON row's name must come
		// back through them into text1.
		View row = new ApiJsonArrayAdapter(RuntimeEnvironment.getApplication(), options.getmItemData(),
				options.getmItemLayout(), options.getmFrom(), options.getmTo()).getView(0, null, null);
		assertEquals("Story", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
	}

	@Test
	public void appDetailsOpensItsLayout() {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(ctx, AppDetailsActivity.class);
		// Resolving the intent first requires the activity to be declared in the manifest
		// Robolectric loads; a missing declaration fails here rather than at launch.
		assertNotNull(intent.resolveActivityInfo(ctx.getPackageManager(), 0));
		AppDetailsActivity act = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
		ViewGroup content = (ViewGroup) act.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof LinearLayout);
	}

	/**
	 * Reads a static int field whatever its access; getInt(null) works only because the field is
	 * static.
	 */
	private static int field(Class<?> cls, String name) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}
}
