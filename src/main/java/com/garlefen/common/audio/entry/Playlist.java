/*
 * Each entry pairs a track with its album. The mode is only stored and does not change how
 * selection moves. select takes any index unchecked, so getSelectedTrack returns null for an index
 * past the end, while getTrack throws on one.
 */
package com.garlefen.common.audio.entry;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Entries in list order with one selected position; selectNext and selectPrev wrap at the ends.
 */
public class Playlist implements Serializable {

	private static final long serialVersionUID = 1L;

	public static enum PlaylistPlaybackMode {
		NORMAL, REPEAT, SHUFFLE_AND_REPEAT
	}

	private ArrayList<PlaylistEntry> entries = new ArrayList<PlaylistEntry>();
	private int selected = 0;
	private PlaylistPlaybackMode mode = PlaylistPlaybackMode.NORMAL;

	public void addTrack(Track track, Album album) {
		PlaylistEntry entry = new PlaylistEntry();
		entry.setTrack(track);
		entry.setAlbum(album);
		entries.add(entry);
	}

	public void addPlaylistEntry(PlaylistEntry entry) {
		entries.add(entry);
	}

	public int size() {
		return entries.size();
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	public PlaylistEntry getTrack(int index) {
		return entries.get(index);
	}

	public PlaylistEntry[] getAllTracks() {
		return entries.toArray(new PlaylistEntry[entries.size()]);
	}

	public void select(int index) {
		selected = index;
	}

	public int getSelectedIndex() {
		return selected;
	}

	public PlaylistEntry getSelectedTrack() {
		return selected < entries.size() ? entries.get(selected) : null;
	}

	public void selectNext() {
		// Wraps to the first entry: with 3 entries, selected 2 becomes (2+1)%3 = 0. An empty list
		// leaves selected unchanged, so there is no modulo by zero.
		if (!entries.isEmpty())
			selected = (selected + 1) % entries.size();
	}

	public void selectPrev() {
		// Adding size before subtracting keeps the value non-negative: with 3 entries, selected 0
		// becomes (0+3-1)%3 = 2.
		if (!entries.isEmpty())
			selected = (selected + entries.size() - 1) % entries.size();
	}

	public boolean isLastTrackOnList() {
		return selected == entries.size() - 1;
	}

	public PlaylistPlaybackMode getPlaylistPlaybackMode() {
		return mode;
	}

	public void setPlaylistPlaybackMode(PlaylistPlaybackMode mode) {
		this.mode = mode;
	}
}
