/*
 * A serializable album record holding its name and its artist's name; either field is null until
 * set.
 */
package com.garlefen.common.audio.entry;

import java.io.Serializable;

public class Album implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String artistName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
}
