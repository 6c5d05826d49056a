/*
 * Declares playback, track navigation, repeat and seek-bar setup for an audio player.
 */
package com.garlefen.common.audio.controll;

public interface IPlayControll {
	public void play();
	public void pause();
	public void stop();
	public void next();
	public void prev();
	public void repeat();
	public void initSeekBarStatus();
	public void initControllListener();
}
