/*
 * Ends asynchronous preparation of one TrackMediaPlayer. If play() asked for a start meanwhile and
 * the player's entry is still selected, it calls play() again to start it.
 */
package com.lordevex.childrenlisten.play;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayerEngineImpl player;
	private final TrackMediaPlayer mediaPlayer;

	public PlayerPreparedListener(PlayerEngineImpl player, TrackMediaPlayer mediaPlayer) {
		this.player = player;
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mediaPlayer.preparing = false;

		// A player whose entry is no longer selected stays idle until play() replaces it.
		if (player.playlist.getSelectedTrack() == mediaPlayer.entry) {
			if (mediaPlayer.pendingStart) {
				mediaPlayer.pendingStart = false;

				player.play();
			}
		}
	}

}
