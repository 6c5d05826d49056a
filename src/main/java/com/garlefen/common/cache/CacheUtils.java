/*
 * Logs cache messages through ApiDebug, tagged with this class.
 */
package com.garlefen.common.cache;

import com.garlefen.common.api.util.debug.ApiDebug;

public class CacheUtils {

	public static void Debug(String message) {
		ApiDebug.Log(CacheUtils.class, message);
	}
}
