/*
 * Callbacks a player engine gives its listener about track changes, progress and buffering
 * percentages, playback state, and stream errors.
 */
package com.garlefen.common.media;

import com.garlefen.common.audio.entry.PlaylistEntry;

public interface PlayerEngineListener {
	
	void onTrackChanged(PlaylistEntry entryNew);

	void onTrackProgress(int percentage);
	
	void onTrackPause();
	
	boolean onTrackStart();
	
	void onTrackStop();

	void onTrackBuffering(int percentage);
	
	void onTrackStreamError();
	
	void onTrachPrev();
	
	void onTrackNext();
}
