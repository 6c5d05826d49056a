package com.lordevex.childrenlisten.play;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Album;
import com.garlefen.common.audio.entry.Playlist;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistJsonParser {

	/**
	 * Returns null when the stored document is not a JSON array or any track lacks a field;
	 * callers must handle null.
	 */
	public static Playlist loadPlaylist(String albumName, String tagName, String num) {
		String JSON_resoure = ListenApp.getDocValue(tagName, num);
		JSONArray array;
		Playlist playlist = null;

		try {
			array = new JSONArray(JSON_resoure);
			playlist = parsePlaylist(albumName, array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playlist;
	}

	private static Playlist parsePlaylist(String albumName, JSONArray array_pl) {

		PlaylistTrack playlisttrack;
		Album album;
		Playlist playlist = new Playlist();
		try {
			album = new Album();
			album.setName(albumName);
			// One shared Album, whose artist name is the album name, is attached to every track.
			album.setArtistName(albumName);

				for (int j = 0; j < array_pl.length(); j++) {
					playlisttrack = new PlaylistTrack();
					// Every key below is required: a missing or mistyped one throws JSONException,
					// which discards the whole playlist rather than just that track.
					JSONObject object = (JSONObject) array_pl.get(j);
					playlisttrack.setId(object.getInt("id"));
					playlisttrack.setName(object.getString("name")); 
					playlisttrack.setUrl(object.getString("iconAbsolutePath"));
					
					
					playlisttrack.setFilePath(object.getString("imageList"));  
					playlisttrack.setLyricUrl(object.getString("summary"));
					playlisttrack.setRating(object.getDouble("score"));
					
					playlisttrack.setBitrate(object.getInt("ageRangeMin"));
					playlisttrack.setSortOrder(object.getInt("ageRangeMax"));
					playlisttrack.setTrackNumber(object.getInt("chargeWeight"));
					playlisttrack.setCommentCount(object.getInt("commentCount"));		
					playlisttrack.setPosition(object.getInt("likeCount"));
					playlist.addTrack(playlisttrack, album);
				}

			if (!playlist.isEmpty())
				ApiDebug.Log("playlist","album->"+albumName+"listinfo->"+((PlaylistTrack)playlist.getTrack(0).getTrack()).getFilePath(), PlaylistJsonParser.class);
		} catch (JSONException e) {
			e.printStackTrace();
			playlist = null;
		}
		return playlist;
	}

}
