/*
 * Declares the player's operations: opening and reading a Playlist, play and pause control, moving
 * between and within tracks, a listener and the playback mode.
 */
package com.garlefen.common.media;

import com.garlefen.common.audio.entry.Playlist;

/**
 * The player as the screens and the service drive it.
 */
public interface PlayerEngine {

	void openPlaylist(Playlist playlist);

	Playlist getPlaylist();

	void play();

	void pause();

	void stop();

	void next();

	void prev();

	boolean isPlaying();

	void skipTo(int index);

	/** milliseconds */
	void seekto(int time);

	void forward(int time);

	void rewind(int time);

	void setListener(PlayerEngineListener listener);

	void setPlaybackMode(Playlist.PlaylistPlaybackMode mode);

	Playlist.PlaylistPlaybackMode getPlaybackMode();
}
