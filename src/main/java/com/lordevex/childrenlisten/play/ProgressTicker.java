/*
 * Reports the position in whole seconds once a second, reposting itself until the engine's
 * listener or player is null. play() restarts it.
 */
package com.lordevex.childrenlisten.play;

class ProgressTicker implements Runnable {
	final PlayerEngineImpl player;
	
	ProgressTicker(PlayerEngineImpl player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (player.listener != null && player.mediaPlayer != null) {
			int time = player.mediaPlayer.getCurrentPosition() / 1000;

			player.listener.onTrackProgress(time);
			player.handler.postDelayed(this, 1000);
		}
	}

}
