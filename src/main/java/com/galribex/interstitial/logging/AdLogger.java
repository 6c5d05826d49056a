/*
 * Sends the library's log messages to AdInstlUtil's debug log.
 */
package com.galribex.interstitial.logging;

import com.galribex.interstitial.util.AdInstlUtil;

public class AdLogger {

	public static void log(String msg) {
		AdInstlUtil.logDebug(msg);
	}
}
