/*
 * Decides how the engine reacts to MediaPlayer errors. Errors with code -1 are counted in a window
 * of 1000 ms. The third error in a window reports a stream error, stops and returns true.
 * MEDIA_ERROR_UNKNOWN reports and stops at once. On every other path it reports a stream error and
 * returns false, and MediaPlayer then calls the completion listener, which moves on or stops.
 */
package com.lordevex.childrenlisten.play;

import android.media.MediaPlayer;
import android.util.Log;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final PlayerEngineImpl player;
	PlayerErrorListener(PlayerEngineImpl player) {
		this.player = player;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		boolean handled = false;
		if (what == -1) {
			long currTime = System.currentTimeMillis();

			// The first error after a quiet second starts a new window with a count of 1.
			if ((currTime - player.lastFailTime) > 1000) {
				player.failCount = 1;
				player.lastFailTime = currTime;

				Log.w("test", "PlayerEngineImpl " + player.failCount
						+ " fail within FAIL_TIME_FRAME");
			} else {
				// lastFailTime is not moved here, so the window counts from its first error.
				// Errors at 0, 400 and 900 ms give counts 1, 2 and 3, and the third aborts.
				player.failCount += 1;

				if (player.failCount > 2) {
					// we have had too many errors in a short timeframe -
					// bail
					Log.w("test",
							"PlayerEngineImpl too many fails, aborting playback");

					if (player.listener != null) {
						player.listener.onTrackStreamError();
					}

					player.stop();

					handled = true;
					return handled;
				}
			}
		} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
			if (player.listener != null) {
				player.listener.onTrackStreamError();
			}

			player.stop();

			handled = true;
			return handled;
		}
		player.listener.onTrackStreamError();
		return handled;
	}
}
