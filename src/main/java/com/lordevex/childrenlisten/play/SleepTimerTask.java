/*
 * Runs on the Timer's background thread and calls SleepTimer.tick once per scheduled run.
 */
package com.lordevex.childrenlisten.play;

import java.util.TimerTask;

class SleepTimerTask extends TimerTask {

	final SleepTimer sleepTimer;

	SleepTimerTask(SleepTimer sleepTimer) {
		this.sleepTimer = sleepTimer;
	}

	@Override
	public void run() {
		sleepTimer.tick();
	}

}
