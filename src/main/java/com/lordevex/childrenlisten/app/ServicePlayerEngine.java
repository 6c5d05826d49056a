/*
 * Facade engine handed out by ListenApp.getPlayerEngine: it keeps the playlist in ListenApp's
 * static field and forwards each call to the engine registered with setPlayerEngine when one
 * exists. Without that engine, play, next and prev are sent as intent actions to PlayerService,
 * while seek, skip, pause, forward and rewind do nothing and isPlaying reports false. stop always
 * goes through the service.
 */
package com.lordevex.childrenlisten.app;

import android.content.Intent;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.Playlist;
import com.garlefen.common.audio.entry.Playlist.PlaylistPlaybackMode;
import com.garlefen.common.media.PlayerEngine;
import com.garlefen.common.media.PlayerEngineListener;
import com.lordevex.childrenlisten.play.PlayerService;

class ServicePlayerEngine implements PlayerEngine{
	final ListenApp app;
	ServicePlayerEngine(ListenApp app){
		this.app = app;
	}

	@Override
	public Playlist getPlaylist() {
		return ListenApp.playlist;
	}

	@Override
	public void openPlaylist(Playlist playlist) {
		ListenApp.playlist = playlist;
		ApiDebug.Log(getClass(), "playlist-->"+ListenApp.playlist.size());
		if(app.playerEngine!=null){
			app.playerEngine.openPlaylist(playlist);
		}
	}
	
	// hands the stored playlist to the bound engine if it has none yet
	private void syncPlaylist(){
		if(app.playerEngine!=null&&app.playerEngine.getPlaylist()==null&&ListenApp.playlist!=null){
			app.playerEngine.openPlaylist(ListenApp.playlist);
		}
	}

	@Override
	public void setListener(PlayerEngineListener listener) {
		app.engineListener = listener;
		if(app.playerEngine!=null||app.engineListener!=null){
			sendAction("bind_listener");
		}
	}
	
	@Override
	public void stop() {
		sendAction("stop");
	}

	@Override
	public void skipTo(int position) {
		if(app.playerEngine!=null){
			app.playerEngine.skipTo(position);
		}
	}
	
	@Override
	public void play() {
		if(app.playerEngine!=null){
			// Syncing first gives an engine that was registered after openPlaylist the stored
			// playlist before it plays.
			syncPlaylist();
			app.playerEngine.play();
		}else{
			sendAction("play");
		}
	}

	@Override
	public void pause() {
		if(app.playerEngine!=null){
			app.playerEngine.pause();
		}
	}
	
	@Override
	public void seekto(int second) {
		if(app.playerEngine!=null){
			app.playerEngine.seekto(second);
		}
	}

	@Override
	public void next() {
		if(app.playerEngine !=null){
			syncPlaylist();
			app.playerEngine.next();
		}else{
			sendAction("next");
		}
	}

	@Override
	public void prev() {
		if(app.playerEngine!=null){
			syncPlaylist();
			app.playerEngine.prev();
		}else{
			sendAction("prev");
		}
	}
	
	private void sendAction(String action) {
		Intent intent = new Intent(app, PlayerService.class);
		intent.setAction(action);
		app.startService(intent);
	}
	
	@Override
	public boolean isPlaying() {
		return app.playerEngine==null?false:app.playerEngine.isPlaying();
	}

	@Override
	public void setPlaybackMode(PlaylistPlaybackMode mode) {
		ListenApp.playlist.setPlaylistPlaybackMode(mode);
	}

	@Override
	public PlaylistPlaybackMode getPlaybackMode() {
		return ListenApp.playlist.getPlaylistPlaybackMode();
	}

	@Override
	public void forward(int second) {
		if(app.playerEngine!=null){
			app.playerEngine.forward(second);
		}
	}

	@Override
	public void rewind(int second) {
		if(app.playerEngine!=null){
			app.playerEngine.rewind(second);
		}
	}
}
