/*
 * Turns a JSON array stored in ListenApp's document store into a Playlist whose tracks all share
 * one Album named after albumName. loadPlaylist fetches the text and hands it to parsePlaylist; a
 * JSONException in either method yields null rather than a partial playlist.
 */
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

	public static Playlist loadPlaylist(String albumName, String tableName, String key) {
		String jsonText = ListenApp.getDocValue(tableName, key);
		JSONArray array;
		Playlist playlist = null;

		try {
			array = new JSONArray(jsonText);
			playlist = parsePlaylist(albumName, array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playlist;
	}

	private static Playlist parsePlaylist(String albumName, JSONArray array) {

		PlaylistTrack track;
		Album album;
		// An empty array still returns an empty, non-null Playlist.
		Playlist playlist = new Playlist();
		try {
			album = new Album();
			album.setName(albumName);
			album.setArtistName(albumName);

				for (int j = 0; j < array.length(); j++) {
					track = new PlaylistTrack();
					JSONObject object = (JSONObject) array.get(j);
					// Every key is read with a throwing getter, so one missing or mistyped field
					// in any element discards the whole playlist.
					track.setId(object.getInt("id"));
					track.setName(object.getString("name")); 
					// Each track field takes the JSON key on its line, e.g. the url comes from
					// iconAbsolutePath and the file path from imageList.
					track.setUrl(object.getString("iconAbsolutePath"));
					
					
					track.setFilePath(object.getString("imageList"));  
					track.setLyricUrl(object.getString("summary"));
					track.setRating(object.getDouble("score"));
					
					track.setBitrate(object.getInt("ageRangeMin"));
					track.setSortOrder(object.getInt("ageRangeMax"));
					track.setTrackNumber(object.getInt("chargeWeight"));
					track.setCommentCount(object.getInt("commentCount"));		
					track.setPosition(object.getInt("likeCount"));
					playlist.addTrack(track, album);
				}

			// The check keeps getTrack(0) from running on an empty playlist.
			if (!playlist.isEmpty())
				ApiDebug.Log("playlist","album->"+albumName+"listinfo->"+((PlaylistTrack)playlist.getTrack(0).getTrack()).getFilePath(), PlaylistJsonParser.class);
		} catch (JSONException e) {
			e.printStackTrace();
			playlist = null;
		}
		return playlist;
	}

}
