/*
 * Receives tick messages on the looper of the thread that built the SleepTimer; what 1 cancels the
 * timer, which tick has already done, and countdown messages are only logged.
 */
package com.lordevex.childrenlisten.play;

import android.os.Handler;
import android.os.Message;

import com.garlefen.common.api.util.debug.ApiDebug;

class SleepTimerHandler extends Handler {
	final SleepTimer sleepTimer;

	SleepTimerHandler(SleepTimer sleepTimer) {
		this.sleepTimer = sleepTimer;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ApiDebug.Log(getClass(), "time-->" + sleepTimer.remainingSeconds);
		switch (msg.what) {

		case 1:
			sleepTimer.timer.cancel();
			break;

		default:
			break;
		}
	}

}
