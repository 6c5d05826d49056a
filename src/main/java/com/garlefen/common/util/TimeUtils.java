/*
 * Formats dates and durations as text with US-locale digits.
 */
package com.garlefen.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

	public static String formatDate(Date date) {
		// A new formatter is built on each call, because a shared SimpleDateFormat is not
		// thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
	}

	/**
	 * 125 gives "02:05".
	 */
	public static String secondsToString(int seconds) {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
