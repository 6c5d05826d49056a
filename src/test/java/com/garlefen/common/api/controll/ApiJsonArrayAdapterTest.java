package com.garlefen.common.api.controll;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlefen.common.api.controll.options.ApiOption;
import com.garlefen.common.api.controll.options.ApiOptionFactory;
import com.garlefen.common.util.TimeUtils;

import java.util.Date;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tests the JSON array adapter: binding object fields to row views through parallel key and id
 * arrays, reusing a recycled row, appending data, and the variant that takes default images. Also
 * checks that ApiOptionFactory hands out options whose flags start false even after an earlier
 * caller set them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiJsonArrayAdapterTest {

	@Test
	public void bindsEachObjectToARow() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		ApiJsonArrayAdapter adapter = new ApiJsonArrayAdapter(ctx,
				new JSONArray("[{\"content\":\"nice\",\"modifyTime\":1400000000000},{\"content\":\"ok\",\"modifyTime\":7}]"),
				android.R.layout.simple_list_item_2, new String[] { "content", "modifyTime" },
				new int[] { android.R.id.text1, android.R.id.text2 });
		View row = adapter.getView(0, null, null);
		assertEquals("nice", text(row, android.R.id.text1));
		// modifyTime is shown as a formatted date, not the raw number, so the expected text runs
		// the same millis through TimeUtils.formatDate.
		assertEquals(TimeUtils.formatDate(new Date(1400000000000L)), text(row, android.R.id.text2));
		// a recycled row shows the next object
		assertEquals("ok", text(adapter.getView(1, row, null), android.R.id.text1));

		adapter.addDataSet(new JSONArray("[{\"content\":\"new\",\"modifyTime\":1}]"));
		// Appending one object to the two already bound gives a count of 3.
		assertEquals(3, adapter.getCount());
	}

	@Test
	public void viewPageFormShowsAndHidesImagesOnMoreRowsThanDefaults() throws Exception {
		JSONArray data = new JSONArray();
		// Six rows, n0 to n5; chargeWeight alternates 0, 1, 0, 1, 0, 1.
		for (int i = 0; i < 6; i++)
			data.put(new org.json.JSONObject().put("name", "n" + i).put("chargeWeight", i % 2));
		// There are five default images for six rows, so row index 5 has no default.
		int[] defaults = { android.R.drawable.star_on, android.R.drawable.star_off,
				android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.star_on };
		ApiJsonArrayAdapter adapter = new ApiJsonArrayAdapter(RuntimeEnvironment.getApplication(), data,
				android.R.layout.activity_list_item, new String[] { "name", "chargeWeight" },
				new int[] { android.R.id.text1, android.R.id.icon }, defaults, android.R.id.icon);
		// Row 4 has a default image and chargeWeight 0, and its icon view must be visible.
		assertEquals(View.VISIBLE, adapter.getView(4, null, null).findViewById(android.R.id.icon).getVisibility());
		View sixth = adapter.getView(5, null, null);
		assertEquals("n5", text(sixth, android.R.id.text1));
		// Row 5 has no default image and chargeWeight 1; its name is still bound, but its icon
		// must be GONE.
		assertEquals(View.GONE, sixth.findViewById(android.R.id.icon).getVisibility());
	}

	@Test
	public void sharedOptionDoesNotKeepAnEarlierCallersFlags() {
		// Flags set on the first option must read false on the next option requested for a
		// different url and id, whether or not the factory returns the same object.
		ApiOption option = ApiOptionFactory.getApiOption("u1", 1, null, null);
		option.isRefresh = true;
		option.haveProgress = true;
		option = ApiOptionFactory.getApiOption("u2", 2, null, null);
		assertEquals(false, option.isRefresh);
		assertEquals(false, option.haveProgress);
	}

	/**
	 * Assumes the view found by id is a TextView; any other view throws ClassCastException.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
