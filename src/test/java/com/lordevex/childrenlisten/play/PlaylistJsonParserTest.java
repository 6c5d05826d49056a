/*
 * Checks that a JSON list stored in the shared document under a type and key is read back as a
 * playlist whose tracks expose each JSON field through the getters the app reads, and that one
 * entry missing a key makes the whole load return null.
 */
package com.lordevex.childrenlisten.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlefen.common.audio.entry.Playlist;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistJsonParserTest {

	/**
	 * Single-quoted JSON, which the parser is expected to accept; imageList is a JSON array held
	 * as a string and comes back unchanged as the file path.
	 */
	static final String VOICE = "{'id':7,'name':'小兔','iconAbsolutePath':'http://files.media.example/7.png',"
			+ "'imageList':'[\"http://files.media.example/7a.png\"]','summary':'s','score':4.5,'ageRangeMin':3,"
			+ "'ageRangeMax':6,'chargeWeight':2,'commentCount':9,'likeCount':11}";

	@Test
	public void readsTheStoredListUnderTheNamesItsReadersUse() {
		ListenApp.putDocValue("recommend", "newest", "[" + VOICE + "]");
		PlayOption option = new PlayOption("最新", "recommend", "newest");
		// The option's first argument is passed as the list type and reappears below as the
		// track's album artist name.
		Playlist playlist = PlaylistJsonParser.loadPlaylist(option.listType, option.listKey, option.listData);
		assertEquals(1, playlist.size());
		assertEquals("最新", playlist.getTrack(0).getAlbum().getArtistName());
		PlaylistTrack track = (PlaylistTrack) playlist.getTrack(0).getTrack();
		assertEquals(7, track.getId());
		assertEquals("小兔", track.getName());
		assertEquals(4.5, track.getRating(), 0);
		assertEquals("[\"http://files.media.example/7a.png\"]", track.getFilePath());
		assertEquals("s", track.getLyricUrl());
		assertEquals(3, track.getBitrate());
		assertEquals(6, track.getSortOrder());
		// chargeWeight is what the login gates read
		assertEquals(2, track.getTrackNumber());
		assertEquals(9, track.getCommentCount());
		assertEquals(11, track.getPosition());

		// one track without a key discards the list
		ListenApp.putDocValue("recommend", "newest", "[" + VOICE + ",{'id':8}]");
		assertNull(PlaylistJsonParser.loadPlaylist("最新", "recommend", "newest"));
	}
}
