/*
 * Drives the player screen against the stub server. open() stores a list, launches the player at a
 * row and builds it from the started intent. The tests cover the playback controls, the end of the
 * list, phone calls, an empty list, the playlist panel, like, details, share, the sleep timer,
 * charged stories and the monthly play limit. setUp and tearDown reset the login mode and sleep
 * timer because these are static fields that would otherwise carry over between tests. Most checks
 * wait through until(), which steps the services and passes only when the title and the engine's
 * playing state both match.
 */
package com.lordevex.childrenlisten.play;

import static com.lordevex.walk.PlayerWalk.playing;
import static com.lordevex.walk.PlayerWalk.services;
import static com.lordevex.walk.PlayerWalk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.garlefen.common.oauth2.request.AbsOauth2Callback;
import com.garlefen.common.oauth2.request.IOauth2Callback;
import com.lordevex.childrenlisten.R;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.lordevex.childrenlisten.api.LoginOauth2Callback;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.stub.StubServer;
import com.lordevex.walk.PlayerWalk;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

	/**
	 * A plain activity that launches the player, as the home grid would.
	 */
	Activity host;
	/**
	 * Kept so a test can deliver a new intent to the open player.
	 */
	ActivityController<PlayActivity> controller;

	@Before
	public void setUp() {
		StubServer.start();
		PlayerWalk.reset();
		ListenApp.isLoginMode = false;
		ListenApp.sleepTimer = null;
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Builds a single-quoted list for the given ids. The ids must lie between 101 and 105, because
	 * each name is names[id - 101]. Id 105 gets chargeWeight 2 and every other id gets 0, which
	 * makes 105 the charged story. The comma is added only after "[" has something behind it, so
	 * voices(101, 102) gives 小红帽 then 三只小猪, and voices() gives "[]".
	 */
	static String voices(int... ids) {
		StringBuilder s = new StringBuilder("[");
		String[] names = { "小红帽", "三只小猪", "丑小鸭", "卖火柴的小女孩", "白雪公主" };
		for (int id : ids)
			s.append(s.length() > 1 ? "," : "").append("{'id':").append(id).append(",'name':'").append(names[id - 101])
					.append("','iconAbsolutePath':'http://files.media.example/img/voice").append(id)
					.append(".png','imageList':'[\"http://files.media.example/img/voice").append(id)
					.append("_1.png\",\"http://files.media.example/img/voice").append(id).append("_2.png\"]','summary':'s','score':4,")
					.append("'ageRangeMin':3,'ageRangeMax':6,'chargeWeight':").append(id == 105 ? 2 : 0)
					.append(",'commentCount':1,'likeCount':2}");
		return s.append("]").toString();
	}

	/** The stored list "newest" opened at a row, as the home grid opens it. */
	PlayActivity open(int position, int... ids) {
		ListenApp.putDocValue("recommend", "newest", voices(ids));
		PlayActivity.launchWithOption(host, new PlayOption("最新", "recommend", "newest"), position);
		// Under Robolectric, launchWithOption only records the started intent; the player activity
		// is then built from that intent.
		controller = Robolectric.buildActivity(PlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
		services();
		return controller.get();
	}

	PlayerEngineImpl engine() {
		// services() returns the player service. Its engine is cast to the implementation to reach
		// mediaPlayer, rewind and forward.
		return (PlayerEngineImpl) services().playerEngine;
	}

	/** Waits (up to 30 s on a busy machine) until the title shows and the engine plays. */
	boolean until(final PlayActivity play, final String title) throws Exception {
		return PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				services();
				return text(play, R.id.track_title).equals(title) && ListenApp.getInstance().getPlayerEngine().isPlaying();
			}
		});
	}

	@After
	public void tearDown() {
		ListenApp.isLoginMode = false;
		ListenApp.sleepTimer = null;
	}

	@Test
	public void playsPausesSeeksAndStepsThroughTheList() throws Exception {
		PlayActivity play = open(0, 101, 102, 103);
		assertTrue(until(play, "小红帽"));
		assertEquals("00:30", text(play, R.id.txt_total_time));
		assertEquals(View.VISIBLE, play.findViewById(R.id.pause).getVisibility());
		PlayerService service = services();
		// The wifi lock is held while playing, and the end of this test checks that an error
		// releases it.
		assertTrue(service.wifiLock.isHeld());
		NotificationManager nm = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
		// the notification opens the player again
		assertEquals(PlayActivity.class.getName(), shadowOf(shadowOf(nm).getNotification(667667).contentIntent).getSavedIntent()
				.getComponent().getClassName());
		// Three seconds of main-looper time move the bar to at least 2. setProgress(20) below
		// leads to a position of at least 20000 ms, which shows the bar counts seconds.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(3, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(play.seekBar.getProgress() >= 2);

		play.findViewById(R.id.btn_pause).performClick();
		assertFalse(ListenApp.getInstance().getPlayerEngine().isPlaying());
		assertEquals(View.VISIBLE, play.findViewById(R.id.counter).getVisibility());
		play.findViewById(R.id.btn_play).performClick();
		assertTrue(ListenApp.getInstance().getPlayerEngine().isPlaying());

		// The seek is issued by calling onStopTrackingTouch, as a user's release of the bar would.
		play.seekBar.setProgress(20);
		play.onStopTrackingTouch(play.seekBar);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(engine().mediaPlayer.getCurrentPosition() >= 20000);
		// rewind(10) from at least 20 s lands below 15 s, and forward(10) brings it back to at
		// least 20 s, so both step in seconds.
		engine().rewind(10);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(engine().mediaPlayer.getCurrentPosition() < 15000);
		engine().forward(10);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(engine().mediaPlayer.getCurrentPosition() >= 20000);
		// the end of the track goes on to the next one
		shadowOf(android.os.Looper.getMainLooper()).idleFor(11, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(until(play, "三只小猪"));
		// each track is a timed analytics event, which the next track ends
		java.util.List<String> events = new java.util.ArrayList<String>();
		// The first two onEvent entries must be the begin for the first track and its matching
		// end, equal except for Begin and End.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent"))
			if (item.msg.startsWith("onEvent"))
				events.add(item.msg);
		assertTrue(events.get(0).startsWith("onEventBegin play "));
		assertEquals(events.get(0).replace("Begin", "End"), events.get(1));
		// Previous and next each move one row: back to row 0, then on to rows 1 and 2.
		play.findViewById(R.id.btn_prv_music).performClick();
		assertTrue(until(play, "小红帽"));
		play.findViewById(R.id.btn_next_music).performClick();
		assertTrue(until(play, "三只小猪"));
		play.findViewById(R.id.btn_next_music).performClick();
		assertTrue(until(play, "丑小鸭"));
		// a player error stops playback
		shadowOf(engine().mediaPlayer).invokeErrorListener(1, 0);
		assertFalse(ListenApp.getInstance().getPlayerEngine().isPlaying());
		assertEquals("该故事出错,请收听其他故事", text(play, R.id.loadingind));
		assertNull(shadowOf(nm).getNotification(667667));
		assertFalse(service.wifiLock.isHeld());
	}

	@Test
	public void theLastTrackStopsAndACallPausesAndResumes() throws Exception {
		// Opening at row 1 of a two-row list puts the player on the last track.
		PlayActivity play = open(1, 101, 102);
		assertTrue(until(play, "三只小猪"));
		TelephonyManager tm = (TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing pauses playback and going idle resumes it. Both take effect without any looper
		// idling.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(ListenApp.getInstance().getPlayerEngine().isPlaying());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(ListenApp.getInstance().getPlayerEngine().isPlaying());
		// Thirty-one seconds run past the 30-second track. With no later row, playback stops and
		// the title stays on the last track.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(31, java.util.concurrent.TimeUnit.SECONDS);
		assertFalse(ListenApp.getInstance().getPlayerEngine().isPlaying());
		assertEquals("三只小猪", text(play, R.id.track_title));
		// a skip to a track whose address was never fetched fetches it first
		engine().skipTo(0);
		assertTrue(until(play, "小红帽"));
	}

	@Test
	public void anEmptyListIsToldAndClosed() throws Exception {
		// With no ids, open() stores an empty list.
		PlayActivity play = open(0);
		assertEquals("没有可以播放的列表", ShadowToast.getTextOfLatestToast());
		assertTrue(play.isFinishing());
		// opened with no list while the engine holds none
		ReflectionHelpers.setStaticField(ListenApp.class, "playlist", null);
		play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		assertEquals("没有播放", ShadowToast.getTextOfLatestToast());
		assertTrue(play.isFinishing());
	}

	@Test
	public void playlistCoversLikeDetailsAndShare() throws Exception {
		final PlayActivity play = open(1, 101, 102);
		assertTrue(until(play, "三只小猪"));
		assertEquals(1, ((ViewGroup) play.findViewById(R.id.player_coverflow)).getChildCount());

		play.findViewById(R.id.btn_menu_list).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView list = (ListView) play.findViewById(R.id.content_play).findViewById(R.id.play_list);
		assertEquals("小红帽", list.getAdapter().getItem(0));
		// The row click starts the player with a new intent rather than changing the track in
		// place, so the test hands that intent back through newIntent.
		list.performItemClick(list.getChildAt(0), 0, 0);
		// delivered as the system does, through a parcel
		Parcel parcel = Parcel.obtain();
		shadowOf(play).getNextStartedActivity().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		// A round trip through a Parcel keeps only what can be written to one, as a real delivery
		// does.
		controller.newIntent(Intent.CREATOR.createFromParcel(parcel));
		assertTrue(until(play, "小红帽"));

		play.findViewById(R.id.btn_like).performClick();
		assertEquals("赞一下!", ShadowToast.getTextOfLatestToast());
		play.findViewById(R.id.btn_detail).performClick();
		Intent details = shadowOf(play).getNextStartedActivity();
		assertEquals("com.lordevex.listen.view.details.DetailsActivity", details.getComponent().getClassName());
		// The details screen receives list row 0 as "position".
		assertEquals(0, details.getIntExtra("position", -1));

		// without a stored config the story's name alone is shared
		play.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(play).getNextStartedActivity();
		assertEquals("小红帽", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		// The stored config's voiceShareText has ${voiceName} replaced by the story's name.
		ListenApp.getSharedDoc(play).insertOrUpdateDoc("config", "{'voiceShareText':{'value':'我在故事宝贝听《${voiceName}》'}}");
		play.findViewById(R.id.btn_share).performClick();
		chooser = shadowOf(play).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("我在故事宝贝听《小红帽》", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theSleepTimerStopsPlaybackOrIsCancelled() throws Exception {
		PlayActivity play = open(0, 101);
		assertTrue(until(play, "小红帽"));
		play.findViewById(R.id.btn_timer_stop).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View timer = play.findViewById(R.id.send_comment_fragment);
		((ToggleButton) timer.findViewById(R.id.stoptimeswitch)).setChecked(true);
		ListView presets = (ListView) timer.findViewById(R.id.stopTimerList);
		// The first preset starts a timer of about 600 seconds. The wait accepts anything strictly
		// between 590 and 600, to allow for time passing.
		presets.performItemClick(presets.getChildAt(0), 0, 0);
		final SleepTimer sleep = ListenApp.sleepTimer;
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				return sleep.remainingSeconds < 600 && sleep.remainingSeconds > 590;
			}
		}));
		AlarmManager am = (AlarmManager) play.getSystemService(Context.ALARM_SERVICE);
		// Exactly one alarm is scheduled for the timer.
		assertEquals(1, shadowOf(am).getScheduledAlarms().size());
		// the alarm sends "stop" to the player service, which ends playback
		shadowOf(am).getNextScheduledAlarm().operation.send();
		services();
		assertFalse(ListenApp.getInstance().getPlayerEngine().isPlaying());

		presets.performItemClick(presets.getChildAt(1), 1, 1);
		// Choosing another preset replaces the alarm instead of adding a second one, and turning
		// the switch off removes it.
		assertEquals(1, shadowOf(am).getScheduledAlarms().size());
		((ToggleButton) timer.findViewById(R.id.stoptimeswitch)).setChecked(false);
		assertEquals(0, shadowOf(am).getScheduledAlarms().size());
		ListenApp.sleepTimer = null;
	}

	@Test
	public void aChargedStoryAsksToSubscribeOrToLogIn() throws Exception {
		// Row 0 is the charged story 105, followed by the free 101.
		PlayActivity play = open(0, 105, 101);
		final DialogFragment[] paywall = new DialogFragment[1];
		final PlayActivity p = play;
		// The paywall is a dialog fragment tagged "package". The wait needs both the fragment and
		// its dialog.
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				paywall[0] = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag("package");
				return paywall[0] != null && paywall[0].getDialog() != null;
			}
		}));
		paywall[0].getDialog().findViewById(R.id.subscribe).performClick();
		assertEquals("com.lordevex.listen.view.subscribe.SubscribeActivity", shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		// "next" skips the charged story and plays the free one after it.
		paywall[0].getDialog().findViewById(R.id.next).performClick();
		assertTrue(until(play, "小红帽"));

		// in login mode the server's "log in first" opens the login screen
		ListenApp.isLoginMode = true;
		play = open(0, 105);
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				return "该资源不是免费资源，登陆后才能播放！".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertEquals("com.lordevex.listen.view.login.LoginActivity", shadowOf(play).getNextStartedActivity().getComponent().getClassName());

		// a token the server does not know (401) sends the user to log in again and closes the player
		new AbsOauth2Callback(host, "13800000001") {
		}.saveOauth2Token("{\"access_token\":\"stale\",\"refresh_token\":\"r\"}");
		// The stale token is stored before the player opens, so the player's request carries it.
		final PlayActivity stale = open(0, 105);
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				return stale.isFinishing();
			}
		}));
		assertEquals("com.lordevex.listen.view.login.LoginActivity", shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMonthlyLimitClosesThePlayer() throws Exception {
		ListenApp.isLoginMode = true;
		// a new user of the server, unpaid, with no plays this month
		final String phone = "139" + (10000000 + new Random().nextInt(89999999));
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("registerName", phone);
		// The MD5 of "123456", the same value EncryptUtilsTest checks.
		user.put("password", "e14fcd72fc01736928c70c08a0328de5");
		final boolean[] registered = new boolean[1];
		new AQuery(host).ajax(VoiceUrls.registerUrl(), user, JSONObject.class, new AjaxCallback<JSONObject>() {
			public void callback(String url, JSONObject o, AjaxStatus s) {
				registered[0] = s.getCode() == 200;
			}
		});
		assertTrue(PlayerWalk.until(new Callable<Boolean>() {
			public Boolean call() {
				return registered[0];
			}
		}));
		boolean limited = false;
		// Runs at most four rounds. Each round logs in again for a fresh token and opens the
		// charged story, and the rounds stop once the player closes instead of playing.
		for (int n = 0; n < 4 && !limited; n++) {
			// the last round's story must not pass for this round's answer
			ListenApp.getInstance().getPlayerEngine().pause();
			final String[] token = new String[1];
			Map<String, String> params = new HashMap<String, String>();
			params.put("grant_type", "password");
			params.put("username", phone);
			params.put("password", "e14fcd72fc01736928c70c08a0328de5");
			params.put("client_id", "YOUR_CLIENT_ID");
			new LoginOauth2Callback(host, params, new IOauth2Callback() {
				public boolean oauth2Callback(String message, int code) {
					// The callback's message is taken as the token, and any non-null value ends
					// the wait.
					token[0] = message;
					return true;
				}
			}).requestToken();
			assertTrue(PlayerWalk.until(new Callable<Boolean>() {
				public Boolean call() {
					return token[0] != null;
				}
			}));
			final PlayActivity play = open(0, 105);
			assertTrue(PlayerWalk.until(new Callable<Boolean>() {
				public Boolean call() {
					services();
					return play.isFinishing() || ListenApp.getInstance().getPlayerEngine().isPlaying();
				}
			}));
			// A closing player means the limit was reached; a playing one means this round was
			// still allowed.
			limited = play.isFinishing();
		}
		assertTrue(limited);
		assertEquals("已达到本月播放次数上限，请选择其他免费资源播放", ShadowToast.getTextOfLatestToast());
	}
}
