/*
 * Exposes the playlist entry selected for the details screen. The constructor reads a serialized
 * Playlist and a position from the launching intent, selects that position, and caches the
 * selected track as a PlaylistTrack. Many getters return detail values that are carried in reused
 * track fields. getDetails and setDetails read and write cached detail JSON in the "details"
 * document, keyed by voice id.
 */
package com.lordevex.listen.model.details;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.audio.entry.Track;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;
import com.lordevex.listen.model.bean.DetailsVoice;

public class DetailsModel {
	private int position;
	private Playlist playlist = null;

	private PlaylistTrack currentVoice;
	private Activity activity;

	public DetailsModel(Activity activity) {
		this.activity = activity;

		// The playlist must arrive as a Serializable intent extra, as DetailsActivity.start
		// provides. If the extra is missing, playlist is null and the select call throws. position
		// defaults to 0.
		this.playlist = (Playlist) activity.getIntent().getSerializableExtra(
				"playlist");
		this.position = activity.getIntent().getIntExtra("position", 0);
		playlist.select(position);
		// This is cached only once. The getCurrent* methods re-read the selected entry, so they
		// follow any later reselection on the shared playlist, while currentVoice does not.
		currentVoice = (PlaylistTrack) playlist.getSelectedTrack().getTrack();

	}

	/**
	 * Detail values travel in reused track fields: sortOrder carries the maximum age and bitrate
	 * the minimum, and the getters below follow the same pattern with artist, coverUrl, filePath,
	 * position, lyricUrl and trackNumber.
	 */
	public String getAgeMax() {
		return String.valueOf(currentVoice.getSortOrder());
	}

	public String getAgeMin() {
		return String.valueOf(currentVoice.getBitrate());
	}

	public int getCommentCount() {
		return currentVoice.getCommentCount();
	}

	public String getContent() {
		return currentVoice.getArtist();
	}

	public Playlist getCurrentPlayList() {
		return playlist;
	}

	public PlaylistEntry getCurrentPlaylistEntry() {
		return playlist.getSelectedTrack();
	}

	public int getCurrentPosition() {
		return position;
	}

	public String getCurrentTrackName() {
		return playlist.getSelectedTrack().getTrack().getName();
	}

	public Track getCurrentTrack() {
		return playlist.getSelectedTrack().getTrack();
	}

	public int getCurrentTrackId() {
		return playlist.getSelectedTrack().getTrack().getId();
	}

	public String getCurrentTrackUrl() {
		return playlist.getSelectedTrack().getTrack().getUrl();
	}

	public int getCurrentVoiceId() {
		return currentVoice.getId();
	}

	public String getDescription() {
		return currentVoice.getCoverUrl();
	}

	/**
	 * The int id becomes the string key, so 42 looks up "42", the same form setDetails expects. It
	 * returns null when nothing is cached or when parsing yields null.
	 */
	public DetailsVoice getDetails(int id) {
		DetailsVoice details;
		String json = ListenApp.getDocValue("details", id + "");
		if (json != null) {
			if ((details = JSON.parseObject(json,
					DetailsVoice.class)) == null) {
				return null;
			} else {
				return details;
			}
		}
		return null;
	}

	public String getImageList() {
		return currentVoice.getFilePath();
	}

	public int getLikeCount() {
		return currentVoice.getPosition();
	}

	/**
	 * Adds one to the cached count, so 7 returns 8. currentVoice itself is left unchanged.
	 */
	public int getPlusCommentCount() {
		return getCommentCount() + 1;
	}

	public float getRating() {
		return (float) currentVoice.getRating();
	}

	public String getSummary() {
		return currentVoice.getLyricUrl();
	}

	public int getChargeWeight() {
		return currentVoice.getTrackNumber();
	}

	public boolean setDetails(String json, String id) {
		return ListenApp.putDocValue("details", id, json);
	}
}
