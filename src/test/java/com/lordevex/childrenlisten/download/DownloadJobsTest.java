/*
 * Exercises downloads end to end on the bookshelf screen against the stub server. A story is
 * requested and the download service runs its task. The tests then check the stored file, the
 * completion report, playback from storage, a transfer the host refuses, and deleting a download
 * while it runs. Waits hand a condition to PlayerWalk.until, and several conditions step the
 * services and the main looper themselves so queued work keeps running during the wait.
 */
package com.lordevex.childrenlisten.download;

import static com.lordevex.walk.PlayerWalk.playing;
import static com.lordevex.walk.PlayerWalk.services;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.cache.DiskLruCache;
import com.garlefen.common.download.DownloadManager;
import com.garlefen.common.download.DownloadObserver;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.PlaybackRequest;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.task.DownloadStore;
import com.lordevex.childrenlisten.download.task.DownloadParams;
import com.lordevex.childrenlisten.download.task.DownloadTask;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlaylistJsonParser;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.view.home.sub.bookshelf.BookShelfFragment;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.MoreWalk;
import com.lordevex.walk.PlayerWalk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

	Activity shelf;

	@Before
	public void setUp() {
		StubServer.start();
		// The document cache is a static shared store; clearing it keeps one test's stored
		// documents out of the next.
		ListenApp.docCache.clear();
		PlayerWalk.reset();
		shelf = Robolectric.buildActivity(BookShelfFragment.class).setup().get();
	}

	/**
	 * Reads the stream to its end in 4096-byte chunks and then closes it. The loop stops as soon
	 * as read returns 0 or -1.
	 */
	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
		return out.toByteArray();
	}

	/**
	 * Returns the text of a grid cell's second child. A cell with one child or none gives an empty
	 * string, which is how an empty padding cell reads.
	 */
	String cell(int position) {
		GridView grid = (GridView) shelf.findViewById(R.id.download_gv);
		ViewGroup cell = (ViewGroup) grid.getAdapter().getView(position, null, grid);
		return cell.getChildCount() > 1 ? ((TextView) cell.getChildAt(1)).getText().toString() : "";
	}

	/**
	 * Stores one free story (chargeWeight 0) under recommend/best and parses it back as the first
	 * track of a playlist, so the tests get an entry without fetching a list.
	 */
	static PlaylistEntry story() {
		ListenApp.putDocValue("recommend", "best", "[{'id':101,'name':'小红帽','iconAbsolutePath':'http://files.media.example/img/voice101.png',"
				+ "'imageList':'[]','summary':'s','score':4,'ageRangeMin':3,'ageRangeMax':6,'chargeWeight':0,'commentCount':1,'likeCount':2}]");
		return PlaylistJsonParser.loadPlaylist("精品", "recommend", "best").getTrack(0);
	}

	/** A list row's download button: apply_download, then the download service runs the task. */
	void download() throws Exception {
		// requestPlayback is what starts the download here. On each check the condition steps the
		// services and the main looper until the shelf's first cell shows the story's name.
		new PlaybackRequest(story(), shelf).requestPlayback();
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				services();
				shadowOf(android.os.Looper.getMainLooper()).idle();
				return cell(0).startsWith("小红帽");
			}
		}));
	}

	/**
	 * Download notifications are posted under the track id, so the test story's notification is
	 * read by 101.
	 */
	Notification shown(int trackId) {
		return shadowOf((NotificationManager) ListenApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(trackId);
	}

	/**
	 * Passes once any log entry under the tag "test" starts with the prefix.
	 */
	static boolean logged(final String prefix) throws Exception {
		return PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test"))
					if (item.msg.startsWith(prefix))
						return true;
				return false;
			}
		});
	}

	@Test
	public void aStoryIsDownloadedReportedAndPlayedFromStorage() throws Exception {
		// Logging in first makes the report carry this user's token. Clearing the started
		// activities drops the login screens, so the later getNextStartedActivity returns the
		// player.
		MoreWalk.login(shelf, MoreWalk.register());
		shadowOf(shelf).clearNextStartedActivities();
		String token = new UserDao(shelf).getToken();
		download();
		// the row is marked done once the worker's last event is handled
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				services();
				return new com.lordevex.childrenlisten.download.task.DownloadHelper(shelf).getCompletedDownloads().size() == 1;
			}
		}));
		// The expected bytes come straight from the stub file host. The stored file holds them
		// Base64-encoded, so it is decoded before the comparison.
		byte[] wav = read(new URL("http://files.media.example/audio/voice101.wav").openStream());
		File file = new File(DownloadStore.getDownloadPath() + "/baby/101.mp3");
		assertArrayEquals(wav, Base64.decode(read(new FileInputStream(file)), Base64.DEFAULT));
		// the signed-in user's token goes with the report, and the progress notification is gone
		assertTrue(logged("url:https://carrier.example/api/voice/success_download?access_token=" + token + "&id="));
		assertNull(shown(101));

		// The shadow media player needs media info before it can prepare a source. Every source is
		// given a 30000 ms duration with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(30000, 0);
			}
		});
		GridView grid = (GridView) shelf.findViewById(R.id.download_gv);
		// A click on the first cell starts the player activity, which is then built from that
		// started intent.
		grid.performItemClick(null, 0, 0);
		Robolectric.buildActivity(PlayActivity.class, shadowOf(shelf).getNextStartedActivity()).setup();
		assertTrue(playing());
		// played from the decoded copy of the stored file
		File copy = new File(DiskLruCache.openCache(shelf, DiskLruCache.getDiskCacheDir(shelf, "http"), 1 << 25).createFilePath(file.getPath()));
		assertArrayEquals(wav, read(new FileInputStream(copy)));
	}

	@Test
	public void aTransferTheFileHostRefusesIsNotMarkedDone() throws Exception {
		PlaylistEntry entry = story();
		entry.getTrack().setStream("http://files.media.example/audio/voice999.wav");
		final DownloadParams params = new DownloadParams(entry, DownloadStore.getInstance(), 0, "baby");
		final DownloadTask task = new DownloadTask(params);
		// The task is run directly, without the download service, and the test waits on its
		// AsyncTask status.
		task.execute();
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				return task.getStatus() == AsyncTask.Status.FINISHED;
			}
		}));
		// Progress stays at 0 after the refused transfer, so the download is never counted as
		// done.
		assertEquals(0, params.getProgress());
	}

	@Test
	public void theBookshelfPadsEditsAndDeletes() throws Exception {
		GridView grid = (GridView) shelf.findViewById(R.id.download_gv);
		// The shelf shows 12 cells with no downloads, and again after the delete below.
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals(1, ((ViewGroup) shelf.findViewById(R.id.ad)).getChildCount());
		// the download's worker waits at its first progress until the story is deleted
		final CountDownLatch running = new CountDownLatch(1), deleted = new CountDownLatch(1);
		// The observer is called on both threads, but only the first call off the main thread
		// blocks. That holds the worker at its first progress until the delete is confirmed, so
		// the delete hits a running task. The 30-second wait keeps a broken run from hanging.
		ListenApp.getInstance().getDownloadManager().registerDownloadObserver(new DownloadObserver() {
			public void onDownloadChanged(DownloadManager manager) {
				if (Looper.myLooper() != Looper.getMainLooper() && running.getCount() > 0) {
					running.countDown();
					try {
						deleted.await(30, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
					}
				}
			}
		});
		download();
		assertTrue(running.await(30, TimeUnit.SECONDS));
		// While the worker is held, the notification under track id 101 shows progress above 0.
		assertTrue(shown(101).extras.getInt(Notification.EXTRA_PROGRESS) > 0);

		shelf.findViewById(R.id.download_edit).performClick();
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.download_edit_finish).getVisibility());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The delete button exists only in edit mode, so the edit click and a looper idle come
		// first.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_delete).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// the latest AlertDialog: an interstitial the player opened may be the latest dialog
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否删除?", shadowOf(confirm).getMessage());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The worker is released only after the confirmed delete has been handled, so when it
		// resumes the story is already gone.
		deleted.countDown();
		assertEquals("", cell(0));
		assertEquals(0, ListenApp.getInstance().getDownloadManager().getAllDownloads().size());
		assertEquals(12, grid.getAdapter().getCount());
		// the task stops, and the server holds the cancel of its record
		final int record = ListenApp.downloadRecordIds.get(101);
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				return "cancel".equals(StubServer.downloadReport(record));
			}
		}));
		assertNull(shown(101));
	}
}
