package com.lordevex.childrenlisten.play;

import java.io.Serializable;

/**
 * A stored list to play: listType is the album name, listKey the doc table and listData the doc
 * key handed to PlaylistJsonParser.loadPlaylist.
 */
public class PlayOption implements Serializable {

	private static final long serialVersionUID = 1L;
	public String listType;
	public String listKey;
	public String listData;

	public PlayOption(String listType, String listKey, String listData) {
		this.listType = listType;
		this.listKey = listKey;
		this.listData = listData;
	}
}
