/*
 * Background service that owns the PlayerEngine and drives it from start intents whose action
 * string selects a command. onCreate builds the engine with a ServiceEngineListener, registers a
 * PhoneCallListener for call state, prepares a Wi-Fi lock and publishes the engine through
 * ListenApp while taking the app's engine listener. onDestroy unpublishes the engine, stops it and
 * unregisters the call listener. Package-private fields are reachable by the helper listeners in
 * the same package.
 */
package com.lordevex.childrenlisten.play;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.media.PlayerEngine;
import com.garlefen.common.media.PlayerEngineListener;
import com.garlefen.common.notification.NotificationFactory;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

public class PlayerService extends Service {
	NotificationManager notificationManager = null;
	private PhoneStateListener phoneStateListener;
	private TelephonyManager telephonyManager;
	private WifiManager wifiManager;
	WifiManager.WifiLock wifiLock;
	PlayerEngine playerEngine;
	PlayerEngineListener bindListener;
	boolean pausedForCall = false;
	private PlayerEngineListener engineListener = new ServiceEngineListener(this);

	private void refreshPlaylist() {
		// References are compared, so the engine reopens only when ListenApp holds a different
		// Playlist object; changes inside the same object do not trigger a reopen.
		if (playerEngine.getPlaylist() != ListenApp.getInstance().getPlaylist()) {
			playerEngine.openPlaylist(ListenApp.getInstance().getPlaylist());
		}
	}

	final void showNotification(PlaylistEntry playlistEntry) {
		String title = ListenApp.isMobileCarrier ? "故事宝贝" : "沃故事宝贝";
		String name = playlistEntry.getTrack().getName() + " - " + playlistEntry.getAlbum().getArtistName();

		Intent intent = new Intent(this, PlayActivity.class);
		// SINGLE_TOP reuses a PlayActivity already at the top of the task instead of stacking
		// another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		new NotificationFactory(this, 667667).buildBaseNotifiy(R.drawable.ic_stat_notify_play, name, title, name,
				PendingIntent.getActivity(this, 0, intent, 0), true);
	}

	final void doNothing() {

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.d("test", "Player Service onCreate");

		playerEngine = new PlayerEngineImpl();
		playerEngine.setListener(engineListener);

		// Listen for call state changes
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		phoneStateListener = new PhoneCallListener(this);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Create the Wi-Fi lock
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock(ListenApp.logTag);
		// With reference counting off, a single release frees the lock however many times it was
		// acquired.
		wifiLock.setReferenceCounted(false);

		ListenApp.getInstance().setPlayerEngine(playerEngine);
		bindListener = ListenApp.getInstance().getEngineListener();

	}

	@Override
	public void onDestroy() {
		Log.i(ListenApp.logTag, "Player Service onDestroy");
		// The engine is unpublished from ListenApp before it is stopped and nulled, so callers
		// going through the app stop reaching it first.
		ListenApp.getInstance().setPlayerEngine(null);
		playerEngine.stop();
		playerEngine = null;
		// LISTEN_NONE removes the call-state registration made in onCreate.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as when the system restarts a sticky service, does nothing and returns
		// START_NOT_STICKY.
		int result = START_NOT_STICKY;
		if (intent != null) {
			String action = intent.getAction();
			Log.i(ListenApp.logTag, "Player Service onStart - " + action);
			// stopSelfResult ends the service only if startId belongs to the most recent start
			// request.
			if (action.equals("stop")) {
				stopSelfResult(startId);
				return result;
			}

			else if (action.equals("bind_listener")) {
				// This action only refreshes bindListener and touches neither the playlist nor the
				// engine.
				bindListener = ListenApp.getInstance().getEngineListener();
				return START_STICKY;
			}
			// Every other action, unknown ones included, syncs the playlist first and returns
			// START_STICKY.
			refreshPlaylist();
			if (action.equals("play")) {
				playerEngine.play();
			} else if (action.equals("next")) {
				playerEngine.next();
			} else if (action.equals("prev")) {
				playerEngine.prev();
			}
			return START_STICKY;
		}

		return result;
	}

}
