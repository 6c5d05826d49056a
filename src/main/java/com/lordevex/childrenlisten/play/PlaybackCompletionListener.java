/*
 * Decides what happens when a track finishes. After the last track it stops unless the playlist
 * mode is REPEAT or SHUFFLE_AND_REPEAT; in every other case it asks the engine for the next track.
 */
package com.lordevex.childrenlisten.play;

import android.media.MediaPlayer;

import com.garlefen.common.audio.entry.Playlist.PlaylistPlaybackMode;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayerEngineImpl player;
	PlaybackCompletionListener(PlayerEngineImpl player) {
		this.player = player;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (player.playlist.isLastTrackOnList()
				&& player.playlist.getPlaylistPlaybackMode() != PlaylistPlaybackMode.REPEAT
				&& player.playlist.getPlaylistPlaybackMode() != PlaylistPlaybackMode.SHUFFLE_AND_REPEAT) {
			player.stop();
		} else {
			player.next();
		}
	}

}
