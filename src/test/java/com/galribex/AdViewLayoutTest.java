/*
 * Robolectric test that starts the stub server and builds the bookshelf screen. It checks that the
 * view with id ad holds an AdViewLayout as its first child, that this child is shown, and that
 * onDisplayAd was logged under the test tag.
 */
package com.galribex;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lordevex.childrenlisten.R;
import com.lordevex.listen.view.home.sub.bookshelf.BookShelfFragment;
import com.lordevex.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdViewLayoutTest {

	@Test
	public void bookshelfBannerIsShownAndItsListenerTold() {
		StubServer.start();
		BookShelfFragment screen = Robolectric.buildActivity(BookShelfFragment.class).setup().get();
		ViewGroup ad = (ViewGroup) screen.findViewById(R.id.ad);
		assertTrue(ad.getChildAt(0) instanceof AdViewLayout);
		assertTrue(ad.getChildAt(0).isShown());
		// Every entry logged under the test tag is scanned, and one exact onDisplayAd message is
		// enough; if none is found, the final assert fails.
		boolean told = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test"))
			told |= item.msg.equals("onDisplayAd");
		assertTrue(told);
	}
}
