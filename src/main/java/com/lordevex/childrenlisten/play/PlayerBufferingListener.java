/*
 * Forwards MediaPlayer buffering percentages to the engine's listener. The first time a track
 * reaches 100 percent, on Wi-Fi, it starts a download of the stream into the disk cache.
 */
package com.lordevex.childrenlisten.play;

import android.media.MediaPlayer;
import android.net.ConnectivityManager;

import com.lordevex.childrenlisten.app.ListenApp;

class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final PlayerEngineImpl player;
	PlayerBufferingListener(PlayerEngineImpl player) {
		this.player = player;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (player.listener != null) {
			player.listener.onTrackBuffering(percent);

			// play() clears the flag before each start, so this runs once per start. The flag is
			// also set off Wi-Fi, so no download follows for that start.
			if (!player.bufferComplete && percent == 100) {

				player.bufferComplete = true;

				if (ListenApp.getInstance().getNetworkType() == ConnectivityManager.TYPE_WIFI) {
					player.startBuffering();
				}
			}
		}
	}
}
