/*
 * Pauses the service's player engine during phone calls and resumes it when the line goes idle.
 * The service's pausedForCall flag records that a ringing call paused audio that was playing.
 */
package com.lordevex.childrenlisten.play;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

//pause the player when phone call comes
class PhoneCallListener extends PhoneStateListener {
	
	final PlayerService service;
	PhoneCallListener(PlayerService service) {
		super();
		this.service = service ;
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_IDLE) {
			if (service.pausedForCall) {
				service.pausedForCall = false;

				if (service.playerEngine != null) {
					service.playerEngine.play();
				}
			}
		} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			// Off-hook pauses without setting pausedForCall.
			if (service.playerEngine != null)
				service.playerEngine.pause();
		} else {
			// Any state other than idle or off-hook pauses only audio that is playing, and sets
			// the flag so that idle resumes it. A track the user had already paused stays paused.
			if (service.playerEngine != null && service.playerEngine.isPlaying()) {
				service.playerEngine.pause();
				service.pausedForCall = true;
			}
		}
	}
};
