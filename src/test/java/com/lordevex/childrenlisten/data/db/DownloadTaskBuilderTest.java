/*
 * Queues one download for a hand-built track and reads it back through a second DownloadHelper, so
 * every field has to come back from the stored row. It then marks the download completed and
 * checks, again through a new helper, that the progress of 100 and the file path are read back.
 */
package com.lordevex.childrenlisten.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlefen.common.audio.entry.Album;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.download.task.DownloadHelper;
import com.lordevex.childrenlisten.download.task.DownloadStore;
import com.lordevex.childrenlisten.download.task.DownloadParams;
import com.lordevex.childrenlisten.model.PlaylistTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskBuilderTest {

	@Test
	public void aDownloadRowIsSavedAndReadBack() {
		ListenApp app = (ListenApp) RuntimeEnvironment.getApplication();
		PlaylistTrack track = new PlaylistTrack();
		track.setId(7);
		track.setName("小兔");
		track.setStream("http://files.media.example/7.mp3");
		track.setTrackNumber(2);
		// A file path of "[]" must be stored and returned as plain text.
		track.setFilePath("[]");
		Album album = new Album();
		album.setName("最新");
		album.setArtistName("最新");
		PlaylistEntry entry = new PlaylistEntry();
		entry.setTrack(track);
		entry.setAlbum(album);
		DownloadHelper helper = new DownloadHelper(app);
		// Starts at progress 0 in the "baby" folder; the later path check shows the folder sits
		// under the download path.
		DownloadParams params = new DownloadParams(entry, DownloadStore.getInstance(), 0, "baby");
		helper.queueDownload(params);

		DownloadParams back = (DownloadParams) new DownloadHelper(app).getAllDownloads().get(0);
		PlaylistTrack backTrack = (PlaylistTrack) back.getEntry().getTrack();
		assertEquals(7, backTrack.getId());
		assertEquals("小兔", backTrack.getName());
		assertEquals("http://files.media.example/7.mp3", backTrack.getStream());
		assertEquals(2, backTrack.getTrackNumber());
		assertEquals("[]", backTrack.getFilePath());
		assertEquals("最新", back.getEntry().getAlbum().getArtistName());
		assertEquals(0, back.getProgress());
		// A queued download that has not finished has no file path yet.
		assertNull(helper.getFilePath(entry));

		// finished: read back as downloaded, with its file
		params.setProgress(100);
		// downloadCompleted is what moves the row into the completed list read below.
		helper.downloadCompleted(params);
		DownloadHelper reopened = new DownloadHelper(app);
		assertEquals(100, ((DownloadParams) reopened.getCompletedDownloads().get(0)).getProgress());
		// The path joins the download path, the folder and the track id with ".mp3", giving
		// .../baby/7.mp3 for track 7.
		assertEquals(DownloadStore.getDownloadPath() + "/baby/7.mp3", reopened.getFilePath(entry));
	}
}
