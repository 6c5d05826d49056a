/*
 * Tells a seek whether it moves backward or forward.
 */
package com.garlefen.common.audio.entry;

public enum SeekToMode {
	ERewind,EForward;
}
