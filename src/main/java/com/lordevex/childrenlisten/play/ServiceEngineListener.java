/*
 * Adapts engine events for PlayerService: each callback is passed to the service's bindListener
 * when one is bound. Track changes also update the service notification. Start acquires the
 * service's Wi-Fi lock, and stop releases it and cancels the notification. With no bound listener,
 * onTrackStart returns true, so playback goes ahead.
 */
package com.lordevex.childrenlisten.play;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.media.PlayerEngineListener;

class ServiceEngineListener implements PlayerEngineListener {
	final PlayerService service;
	ServiceEngineListener(PlayerService service) {
		this.service = service;
	}

	@Override
	public void onTrachPrev() {
		if (service.bindListener!=null) {
			service.bindListener.onTrachPrev();
		}
	}

	@Override
	public void onTrackBuffering(int percentage) {
		if (service.bindListener != null) {
			service.bindListener.onTrackBuffering(percentage);
		}
	}

	@Override
	public void onTrackChanged(PlaylistEntry entry) {
		// The notification is updated even when no listener is bound.
		service.showNotification(entry);

		if (service.bindListener != null) {
			Log.i("test", "Player (services) [playing] " + entry.getTrack().getName());
			service.bindListener.onTrackChanged(entry);
		}

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(service);
		// The preference is off by default; when on, the service's doNothing is called.
		if (prefs.getBoolean("scrobbling_enabled", false)) {
			service.doNothing();
		}
	}

	@Override
	public void onTrackNext() {
		if (service.bindListener != null) {
			service.bindListener.onTrackNext();
		}
		
	}

	@Override
	public void onTrackPause() {
		if (service.bindListener != null) {
			service.bindListener.onTrackPause();
		}
	}

	@Override
	public void onTrackProgress(int position) {
		if (service.bindListener != null) {
			service.bindListener.onTrackProgress(position);
		}		
	}

	@Override
	public boolean onTrackStart() {
		// Acquired on every start request, including repeated play() calls and ones the bound
		// listener then refuses.
		service.wifiLock.acquire();

		if (service.bindListener != null) {
			return service.bindListener.onTrackStart();
		} else {
			return true;
		}
	}

	@Override
	public void onTrackStop() {
		// Releases the lock taken in onTrackStart before removing the service notification.
		service.wifiLock.release();
		service.notificationManager.cancel(667667);

		if (service.bindListener != null) {
			service.bindListener.onTrackStop();
		}
	}

	@Override
	public void onTrackStreamError() {
		if (service.bindListener != null)
			service.bindListener.onTrackStreamError();
	}
}
