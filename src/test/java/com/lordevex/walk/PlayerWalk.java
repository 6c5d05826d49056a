/*
 * Walks from home into the player, downloads the playing story, opens the playlist, then goes
 * through the bookshelf back to the now-playing screen. Robolectric does not run started services,
 * so services() pops each queued service intent and drives PlayerService or DownloadService
 * through a controller held in a static field. The polls for playing and for a finished download
 * call it on every check, so intents started while waiting reach their service. reset() clears
 * those controllers and registers media info for the stub audio, so prepared tracks can play.
 */
package com.lordevex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.DownloadService;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.childrenlisten.play.PlayerService;
import com.lordevex.stub.Idle;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerWalk extends AppWalk {

	/**
	 * Controllers live across services() calls so later intents reach the same service instance;
	 * they are static, so reset() must clear them per test.
	 */
	static ServiceController<PlayerService> player;
	static ServiceController<DownloadService> downloads;

	/** Plays the system's part for the app's services: runs the intents it started, destroys a self-stopped one. */
	@SuppressWarnings("unchecked")
	public static PlayerService services() {
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			boolean play = i.getComponent().getClassName().equals(PlayerService.class.getName());
			ServiceController c = play ? player : downloads;
			if (c == null)
				c = (play ? Robolectric.buildService(PlayerService.class, i) : (ServiceController) Robolectric.buildService(DownloadService.class, i)).create();
			c.withIntent(i).startCommand(0, 1);
			if (shadowOf((Service) c.get()).isStoppedBySelf()) {
				c.destroy();
				c = null;
			}
			if (play)
				player = c;
			else
				downloads = c;
		}
		return player == null ? null : player.get();
	}

	/** Forgets the services of an earlier test and registers the stub server's audio with the media layer. */
	public static void reset() {
		// Controllers from an earlier test belong to a finished app instance and must not receive
		// this test's intents.
		player = null;
		downloads = null;
		// Registers the twelve audio ids 101 to 112, each 30000 ms long with no preparation delay,
		// so the media layer can prepare them.
		for (int id = 101; id <= 112; id++)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://files.media.example/audio/voice" + id + ".wav"),
					new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	/** Idle.until with more patience: the first answers of a run come slowly on a busy machine. */
	public static boolean until(Callable<Boolean> done) throws Exception {
		// Up to three full Idle.until rounds; it returns true as soon as one round sees the
		// condition.
		return Idle.until(done) || Idle.until(done) || Idle.until(done);
	}

	public static boolean playing() throws Exception {
		return until(new Callable<Boolean>() {
			public Boolean call() {
				services();
				// Runs services() on every poll, because play starts only after the player service
				// handles its queued intent.
				return ListenApp.getInstance().getPlayerEngine().isPlaying();
			}
		});
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void fromHomeToThePlayerAndTheBookshelf() throws Exception {
		reset();
		app().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
		launch();
		idle(3000);
		final Activity home = follow();
		final GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
			}
		});
		show(home, "20-home");
		// Tapping the first grid item opens the player on that story.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		final PlayActivity play = (PlayActivity) follow();
		assertTrue(playing());
		// Two seconds of clock let the player screen update from playback before it is drawn.
		idle(2000);
		assertTrue(show(play, "21-player").contains("[小红帽]"));

		play.findViewById(R.id.btn_download).performClick();
		// Polls until exactly one download is complete, driving the download service through
		// services() on each check.
		until(new Callable<Boolean>() {
			public Boolean call() {
				services();
				return ListenApp.getInstance().getDownloadManager().getCompletedDownloads().size() == 1;
			}
		});
		play.findViewById(R.id.btn_menu_list).performClick();
		assertTrue(show(play, "22-playlist").contains("[三只小猪]"));
		play.onBackPressed();

		home.findViewById(R.id.crm_userinfo).performClick();
		Activity shelf = follow();
		idle(500);
		assertTrue(show(shelf, "23-bookshelf").contains("[小红帽]"));
		// The bookshelf's banner is expected to be visible while a story plays, and tapping it
		// leads to the now-playing screen.
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.banner).getVisibility());
		shelf.findViewById(R.id.banner).performClick();
		Activity again = follow();
		String playing = show(again, "24-now-playing");
		// The reopened player must show the same title and the control label that goes with active
		// playback.
		assertTrue(playing.contains("[小红帽]") && playing.contains("[暂停]"));
	}
}
