package com.lordevex.childrenlisten.play;

import android.media.MediaPlayer;

import com.garlefen.common.audio.entry.PlaylistEntry;

/**
 * A MediaPlayer tied to one playlist entry. preparing is true between prepareAsync and onPrepared;
 * pendingStart defers start until then.
 */
class TrackMediaPlayer extends MediaPlayer {
	final PlayerEngineImpl player;
	TrackMediaPlayer(PlayerEngineImpl player) {
		this.player = player;
	}
	
	public PlaylistEntry entry;
	public boolean preparing = false;
	public boolean pendingStart = false;

}
