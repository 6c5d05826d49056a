/*
 * Plays a playlist through one TrackMediaPlayer at a time. next, prev and skipTo select an entry
 * and call loadTrack. loadTrack plays at once when the track has a stream URL; otherwise it
 * requests one, and TrackUrlCallback hands the answer to handleTrackResponse, which calls play.
 * play builds a player for the selected entry from a downloaded file, a cached stream or the URL,
 * then starts it or defers the start until preparation ends. The listener classes in this package
 * read and write the engine's package-private fields: listener, playlist, mediaPlayer,
 * bufferComplete and the failure counters.
 */
package com.lordevex.childrenlisten.play;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.Playlist.PlaylistPlaybackMode;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.audio.entry.Track;
import com.garlefen.common.cache.CacheUtils;
import com.garlefen.common.cache.DiskLruCache;
import com.garlefen.common.media.PlayerEngine;
import com.garlefen.common.media.PlayerEngineListener;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;
import com.lordevex.listen.view.subscribe.SubscribeActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerEngineImpl implements PlayerEngine {

	/**
	 * play() calls onTrackStart on this without a null check, so setListener must come before the
	 * first play.
	 */
	PlayerEngineListener listener;
	/**
	 * Null when no playlist or an empty one was opened; next and prev then do nothing.
	 */
	Playlist playlist = null;
	/**
	 * Null before the first play and after releasePlayer.
	 */
	TrackMediaPlayer mediaPlayer;

	/**
	 * Reposts itself each second; play() removes any queued run before posting, so only one chain
	 * of ticks is pending.
	 */
	private Runnable progressTicker = new ProgressTicker(this);

	/**
	 * Bound to the looper of the thread that builds the engine, so progress ticks run on that
	 * thread.
	 */
	Handler handler = new Handler();

	/**
	 * Returns a player that is preparing asynchronously, or null. It takes the source in this
	 * order: a file from the download manager, decoded into the disk cache and read from there; a
	 * cached copy of the stream URL; or the URL itself, streamed. An empty path reports a stream
	 * error and stops. A failing setDataSource or prepareAsync also returns null.
	 */
	private TrackMediaPlayer createPlayer(PlaylistEntry entry) {
		TrackMediaPlayer mp = new TrackMediaPlayer(this);

		String mediaPath = ListenApp.getInstance().getDownloadManager()
				.getFilePath(entry);
		File dataSource = null;
		ApiDebug.Log("play", "本地播放路径-->" + mediaPath, getClass());
		if (mediaPath == null) {
			mediaPath = getCachedPath(entry.getTrack().getStream());
			ApiDebug.Log(getClass(), "play --->" + mediaPath);
			if (mediaPath == null) {
				mediaPath = entry.getTrack().getStream();
			} else {
				dataSource = new File(mediaPath);
			}
		} else {
			mediaPath = getCachedFile(ListenApp.getInstance(), mediaPath)
					.getPath();
			dataSource = new File(mediaPath);
		}
		if (mediaPath.length() == 0) {
			if (listener != null) {
				listener.onTrackStreamError();
				listener.onTrackChanged(playlist.getSelectedTrack());
			}

			stop();
		} else {
			try {
				// Local files are handed over by descriptor, and MediaPlayer allows the stream to
				// be closed once setDataSource returns.
				if (dataSource != null) {
					FileInputStream in = new FileInputStream(dataSource);
					mp.setDataSource(in.getFD());
					in.close();
				} else {
					mp.setDataSource(mediaPath);
				}
				
				// play() and PlayerPreparedListener compare this tag with the selection to tell
				// whether the player is still current.
				mp.entry = entry;

				mp.setOnCompletionListener(new PlaybackCompletionListener(this));
				mp.setOnPreparedListener(new PlayerPreparedListener(this, mp));
				mp.setOnBufferingUpdateListener(new PlayerBufferingListener(
						this));
				mp.setOnErrorListener(new PlayerErrorListener(this));
				Log.i("test", "Player [buffering] " + mp.entry.getTrack().getName());				
				// True while async preparation runs; PlayerPreparedListener clears it.
				mp.preparing = true;
				// Returns at once; play() then only sets pendingStart, and PlayerPreparedListener
				// calls play() again once the player is ready.
				mp.prepareAsync();
				if (listener != null) {
					Log.i("test", "Player [Listener] " + mp.entry.getTrack().getName());
					listener.onTrackChanged(playlist.getSelectedTrack());					
				}
				return mp;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();

				return null;
			} catch (IllegalStateException e) {
				e.printStackTrace();

				return null;
			} catch (IOException e) {
				e.printStackTrace();

				return null;
			}
		}

		return null;
	}

	/**
	 * Id of the last track whose stream URL was requested; TrackUrlCallback drops responses
	 * carrying any other id.
	 */
	int trackId;

	/**
	 * Plays at once if the track has a stream URL. Otherwise it requests one by id when the track
	 * number is 0, and else with the stored access token, falling back to the id request if there
	 * is no token. The track must be a PlaylistTrack, or the cast throws.
	 */
	private void loadTrack(Track track) {
		trackId = track.getId();
		ApiDebug.Log(getClass(), "id-->" + trackId);
		String uri = track.getStream();
		int trackNumber = ((PlaylistTrack) track).getTrackNumber();
		if (uri != null) {
			play();
		} else if (trackNumber == 0) {
			VoiceRequests.applyPlayById(ListenApp.getInstance(),
					trackId, fetchCallback);
		} else {
			BasicHandleToken handleToken = new BasicHandleToken(
					ListenApp.getInstance(),
					BasicHandleToken.getOauthUserName(ListenApp.getInstance()));
			String token = handleToken.fetchToken(TokenType.ACCESS_TOKEN);
			if (token != null) {
				VoiceRequests.applyPlayByToken(ListenApp
						.getInstance(), trackId, token, fetchCallback);
			} else {
				VoiceRequests.applyPlayById(ListenApp.getInstance(),
						trackId, fetchCallback);
			}
		}
	}

	/**
	 * Handles the body of a 200 response. On success it stores absoluteDownloadUrl as the selected
	 * track's stream and plays it. Otherwise it opens the subscribe screen in a new task and
	 * stops. A malformed body is only reported to analytics.
	 */
	void handleTrackResponse(JSONObject json) {
		try {
			if (json.getBoolean("success")) {
				JSONObject answer = json.getJSONObject("data")
						.getJSONObject("answer");
				String streamUrl = answer.getString("absoluteDownloadUrl");
				playlist.getSelectedTrack().getTrack().setStream(streamUrl);
				play();
			} else {
				SubscribeActivity.startWithFlags(ListenApp.getInstance(), Intent.FLAG_ACTIVITY_NEW_TASK);
				stop();
			}
		} catch (JSONException e) {
			UmengAnalytics.reportError(ListenApp.getInstance(), e);
			e.printStackTrace();
		}

	}

	private IDataCallbackListener fetchCallback = new TrackUrlCallback(this);

	/**
	 * The finally block runs even when stop() throws for a player that never finished preparing,
	 * so the player is released and the field cleared in both cases.
	 */
	private void releasePlayer() {
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException ise) {

				// if the underlying mediaplayer is not properly initialized, it
				// won't like these calls
				return;
			} finally {
				mediaPlayer.release();

				mediaPlayer = null;
			}
		}
	}

	/**
	 * Returns the disk-cache file for a downloaded track, keyed by its path. The cache is limited
	 * to 1024 * 1024 * 30 = 31,457,280 bytes. The first call decodes the file into the cache, and
	 * later calls return the cached file directly. Read or write failures are only printed, and
	 * the file is returned anyway.
	 */
	public File getCachedFile(Context context, String filePath) {
		File cacheDir = DiskLruCache.getDiskCacheDir(context, "http");
		DiskLruCache cache = DiskLruCache.openCache(context, cacheDir,
				1024 * 1024 * 30);
		File cacheFile = new File(cache.createFilePath(filePath));
		if (!cache.containsKey(filePath)) {
			InputStream is = null;
			BufferedInputStream buf = null;
			BufferedOutputStream fos;

			try {
				File file = new File(filePath);
				is = new FileInputStream(file);
				buf = new BufferedInputStream(is);
				fos = new BufferedOutputStream(new FileOutputStream(cacheFile));
				byte[] fileBytes = new byte[(int) file.length()];

				// the source file holds Base64 text; store it decoded
				while (buf.read(fileBytes, 0, fileBytes.length) != -1) {
					fos.write(android.util.Base64.decode(fileBytes,
							android.util.Base64.DEFAULT));
				}
				fos.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (buf != null) {
					try {
						buf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return cacheFile;
		}

		CacheUtils
				.Debug(cacheFile.toString() + "file cache - " + filePath);
		return cacheFile;
	}

	/**
	 * Returns null when the stream URL has no cache entry; createPlayer then streams from the URL.
	 */
	public String getCachedPath(String streamUrl) {
		String cachedPath = null;
		File cacheDir = DiskLruCache.getDiskCacheDir(ListenApp.getInstance(),
				"http");
		DiskLruCache cache = DiskLruCache.openCache(ListenApp.getInstance(),
				cacheDir, 1024 * 1024 * 30);
		File cacheFile = new File(cache.createFilePath(streamUrl));
		if (cache.containsKey(streamUrl)) {
			CacheUtils
					.Debug(cacheFile.toString() + "file cache - " + streamUrl);
			cachedPath = cacheFile.getAbsolutePath();
		}
		return cachedPath;
	}

	/**
	 * Downloads the selected track's stream into the same cache that getCachedPath reads, so a
	 * later createPlayer for that track plays the local copy. The AQuery instance is built once
	 * and reused.
	 */
	public void startBuffering() {
		ApiDebug.Log(getClass(), "buffer download");
		if (downloader == null) {
			downloader = new AQuery(ListenApp.getInstance());
		}
		String url = playlist.getSelectedTrack().getTrack().getStream();
		File cacheDir = DiskLruCache.getDiskCacheDir(ListenApp.getInstance(),
				"http");
		DiskLruCache cache = DiskLruCache.openCache(ListenApp.getInstance(),
				cacheDir, 1024 * 1024 * 30);
		File cacheFile = new File(cache.createFilePath(url));
		if (cache.containsKey(url)) {
			ApiDebug.Log(getClass(), "buffer file found -->" + url);
		} else {
			FileDownloadCallback callback = new FileDownloadCallback(this);
			downloader.download(url, cacheFile, callback);
		}
	}

	/**
	 * Written only by PlayerErrorListener to count errors that arrive close together.
	 */
	long failCount = 0;
	long lastFailTime = 0;

	/**
	 * seekTo takes milliseconds: forward(10) at 5000 ms seeks to 15000 ms. A player must already
	 * exist.
	 */
	@Override
	public void forward(int seconds) {
		mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + seconds * 1000);
	}

	/**
	 * Set by PlayerBufferingListener at the first 100 percent; cleared by play() before each
	 * start.
	 */
	boolean bufferComplete;

	@Override
	public PlaylistPlaybackMode getPlaybackMode() {
		return playlist.getPlaylistPlaybackMode();
	}

	@Override
	public Playlist getPlaylist() {
		return playlist;
	}

	@Override
	public boolean isPlaying() {
		// A player that is still preparing counts as not playing, and isPlaying is not called on
		// it.
		return (mediaPlayer != null && !mediaPlayer.preparing) && mediaPlayer.isPlaying();
	}

	@Override
	public void next() {
		// The old player is replaced later, when play() finds that its entry no longer matches the
		// selection.
		if (playlist != null) {
			playlist.selectNext();
			loadTrack(playlist.getSelectedTrack().getTrack());
		}
	}

	@Override
	public void openPlaylist(Playlist newPlaylist) {
		ApiDebug.Log(
				"playlist",
				"playlist-->"
						+ newPlaylist.size(), getClass());
		// An empty playlist is stored as null, so the null checks elsewhere cover both cases.
		if (!newPlaylist.isEmpty()) {
			ApiDebug.Log(
					"playlist",
					"playlist-->"
							+ newPlaylist.size(), getClass());			
			playlist = newPlaylist;
		} else {
			ApiDebug.Log("playlist", "init-->", getClass());			
			playlist = null;
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer != null) {
			// A preparing player has nothing to pause, so only the deferred start is cancelled,
			// and it stays idle after onPrepared.
			if (mediaPlayer.preparing) {
				mediaPlayer.pendingStart = false;
			} else if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();

				if (listener != null) {
					listener.onTrackPause();
				}
			}
		}
	}

	/**
	 * Does nothing if onTrackStart returns false. A preparing player gets pendingStart. A ready,
	 * stopped player reports its duration, restarts the ticker and starts. A playing player only
	 * reports its duration and the change again.
	 */
	@Override
	public void play() {	
		if (listener.onTrackStart()) {
			if (playlist != null) {
				if (mediaPlayer == null) {
					mediaPlayer = createPlayer(playlist.getSelectedTrack());
					if (mediaPlayer != null) {
						Log.i("test", "Player (init1) [playing] " + mediaPlayer.entry.getTrack().getName());
					}
				}

				// Entries are compared by identity: after a new selection, the old player is
				// released and a new one prepared.
				if (mediaPlayer != null
						&& mediaPlayer.entry != playlist
								.getSelectedTrack()) {
						releasePlayer();
					mediaPlayer = createPlayer(playlist.getSelectedTrack());
					if (mediaPlayer != null) {
						Log.i("test", "Player (init2) [playing] " + mediaPlayer.entry.getTrack().getName());
					}
				}

				if (mediaPlayer != null) {
					if (mediaPlayer.preparing) {
						mediaPlayer.pendingStart = true;						
					} else if (!mediaPlayer.isPlaying()) {
						Log.i("test", "Player (preparing) [playing] " + mediaPlayer.entry.getTrack().getName());							
						// Milliseconds to whole seconds: 185000 becomes 185.
						int duration = mediaPlayer.getDuration() / 1000;

						mediaPlayer.entry.getTrack().setDuration(duration);

						listener.onTrackChanged(playlist
								.getSelectedTrack());

						bufferComplete = false;

						handler.removeCallbacks(progressTicker);
						handler.postDelayed(progressTicker,
								1000L);

						mediaPlayer.start();
					} else {
						int duration = mediaPlayer.getDuration() / 1000;

						mediaPlayer.entry.getTrack().setDuration(duration);

						listener.onTrackChanged(playlist
								.getSelectedTrack());
					}
				}
			}
		}
	}

	@Override
	public void prev() {
		if (playlist != null) {
			playlist.selectPrev();
			loadTrack(playlist.getSelectedTrack().getTrack());
		}
	}

	@Override
	public void rewind(int seconds) {
		// rewind(10) at 15000 ms seeks to 5000 ms; a player must exist.
		mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - seconds * 1000);
	}

	@Override
	public void seekto(int time) {
		// Only a playing player seeks; requests while preparing or paused are dropped. time goes
		// to seekTo unchanged, so it is in milliseconds.
		if (mediaPlayer != null) {
			if (mediaPlayer.preparing) {
				// still preparing: the pending start stays
			} else if (mediaPlayer.isPlaying()) {
				Log.d(ListenApp.logTag, "seek -->"
						+ mediaPlayer.getCurrentPosition() + "time-->" + time);
				mediaPlayer.seekTo(time);
				Log.d(ListenApp.logTag, "seek-->"
						+ mediaPlayer.getCurrentPosition());
			}
		}
	}

	@Override
	public void setListener(PlayerEngineListener playerListener) {
		listener = playerListener;
	}

	@Override
	public void setPlaybackMode(PlaylistPlaybackMode mode) {
		// Needs an open playlist; PlaybackCompletionListener reads the mode from it.
		playlist.setPlaylistPlaybackMode(mode);
	}

	@Override
	public void skipTo(int index) {
		// As next and prev do, it fetches the stream URL first if the track has none; play() then
		// sees that the entry differs and rebuilds the player.
		playlist.select(index);

		loadTrack(playlist.getSelectedTrack().getTrack());
	}

	@Override
	public void stop() {
		// The playlist and its selection are kept, so a later play() prepares a fresh player for
		// the same entry.
		releasePlayer();

		if (listener != null) {
			listener.onTrackStop();
		}
	}

	/**
	 * Built on first use by startBuffering.
	 */
	AQuery downloader = null;

}
