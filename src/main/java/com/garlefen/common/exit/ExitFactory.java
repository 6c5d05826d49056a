/*
 * Finishes an activity when two back presses come within 2000 ms; the caller stores the returned
 * time.
 */
package com.garlefen.common.exit;

import android.app.Activity;

public class ExitFactory {

	public static long doubleBackExit(Activity act, long time) {
		if (System.currentTimeMillis() - time > 2000) {
			time = System.currentTimeMillis();
		} else {
			act.finish();
			time = -1L;
		}
		return time;
	}
}
