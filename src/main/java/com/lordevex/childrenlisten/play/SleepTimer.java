/*
 * Ends playback after a given number of minutes through two paths: an AlarmManager alarm that
 * sends the "stop" action to PlayerService, and a one-second Timer that counts down and clears the
 * shared sleep settings at zero. cancel stops both.
 */
package com.lordevex.childrenlisten.play;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.app.ListenApp;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class SleepTimer {

	Timer timer;
	AlarmManager alarmManager;
	PendingIntent alarmIntent;
	int remainingSeconds = 0;
	Handler handler = new SleepTimerHandler(this);
	private Context context;

	public SleepTimer(Context context, int minutes) {

		// scheduleAlarm reads remainingSeconds, so it is set first; e.g. 30 minutes give 1800
		// seconds.
		remainingSeconds = minutes * 60;
		scheduleAlarm(context);
		this.context = context;
		startTimer();
	}

	private void scheduleAlarm(Context context) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);// 提醒服务
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, remainingSeconds);
		Intent stopIntent = new Intent(context, PlayerService.class);
		stopIntent.setAction("stop");
		alarmIntent = PendingIntent.getService(context, 0, stopIntent, 0);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);

	}

	private synchronized void startTimer() {
		timer = new Timer();
		TimerTask task = new SleepTimerTask(this);
		// The first tick runs at once, so 1 minute reaches 0 on the 60th tick, about 59 seconds
		// in, while 0 minutes end on the first tick at -1.
		timer.schedule(task, 0, 1000);
	}

	final void tick() {
		Message message = new Message();
		remainingSeconds--;
		if (remainingSeconds > 0) {
			ApiDebug.Log(getClass(), "time-->" + remainingSeconds);
			Bundle bundle = new Bundle();
			bundle.putInt("time", remainingSeconds);
			message.setData(bundle);

			message.what = 0;
		} else {
			ApiDebug.Log(getClass(), "time--> stop" + remainingSeconds);
			
			// Reaching zero resets the stored settings and stops the timer; stopping the service
			// is left to the alarm.
			ListenApp.getSharedDoc(context).insertOrUpdateDoc("isstoptime", false);
			ListenApp.getSharedDoc(context).insertOrUpdateDoc("stoptimeindex", -1);
			
			message.what = 1;
			timer.cancel();
		}
		handler.sendMessage(message);
	}

	public void cancel() {
		timer.cancel();
		alarmManager.cancel(alarmIntent);
		
		// Unlike the zero branch, cancel leaves stoptimeindex unchanged.
		ListenApp.getSharedDoc(context).insertOrUpdateDoc("isstoptime", false);
	}

}
