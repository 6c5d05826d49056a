/*
 * Pairs a Track with its Album as one playlist item; both start null until their setters run.
 */
package com.garlefen.common.audio.entry;

import java.io.Serializable;

public class PlaylistEntry implements Serializable{
	
	private static final long serialVersionUID = -209448196870926271L;
	private Track track;
	private Album album;
	public Album getAlbum() {
		return album;
	}
	public Track getTrack() {
		return track;
	}
	public void setAlbum(Album album) {
		this.album = album;
	}
	public void setTrack(Track track) {
		this.track = track;
	}
	
	
}
