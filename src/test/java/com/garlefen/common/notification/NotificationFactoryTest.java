/*
 * Checks the notification factory against Robolectric's shadow NotificationManager. The first test
 * posts a now-playing notification and then a download-progress one from the same factory, and
 * expects the second to replace the first under the factory's id. The second test checks that
 * updateNotification posts under the info's own id, with its title and its progress.
 */
package com.garlefen.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationFactoryTest {

	@Test
	public void nowPlayingThenDownloadProgressReplaceOneNotification() {
		Context ctx = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both build calls below are read back under the 667667 given here.
		NotificationFactory factory = new NotificationFactory(ctx, 667667);

		factory.buildBaseNotifiy(android.R.drawable.ic_media_play, "ticker", "Story",
				"Story - Album", null, true);
		Notification playing = shadowOf(nm).getNotification(667667);
		assertEquals("Story", playing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Story - Album", playing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("ticker", playing.tickerText.toString());
		// Passing true as the last argument gives an ongoing notification, one the user cannot
		// swipe away.
		assertTrue((playing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

		RemoteViews views = new RemoteViews(ctx.getPackageName(), android.R.layout.simple_list_item_1);
		factory.buildBaseProgress(android.R.drawable.stat_sys_download, "downloading", views, null);
		// Only one notification remains, so the progress one replaced the playing one instead of
		// being added next to it.
		assertEquals(1, shadowOf(nm).size());
		// assertSame shows that this RemoteViews object itself became the content view.
		assertSame(views, shadowOf(nm).getNotification(667667).contentView);
	}

	@Test
	public void updateNotificationShowsTheProgressOfTheInfo() {
		Context ctx = RuntimeEnvironment.getApplication();
		NotificationInfo info = new NotificationInfo(7);
		info.icon = android.R.drawable.stat_sys_download;
		info.title = "Story";
		info.progress = new NotificationProgress(100, false);
		info.progress.setProgress(40);
		// updateNotification posts under the info's id 7, not under the factory's 667667. A max of
		// 100 and a progress of 40 come out as EXTRA_PROGRESS_MAX and EXTRA_PROGRESS.
		new NotificationFactory(ctx, 667667).updateNotification(info);
		Notification n = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(7);
		assertEquals("Story", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(100, n.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
		assertEquals(40, n.extras.getInt(Notification.EXTRA_PROGRESS));
	}
}
