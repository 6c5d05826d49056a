/*
 * Compile-time flags for debug logging; isChinaDebug guards ApiOptionFactory's log calls.
 */
package com.garlefen.common.api.util.debug;

public class ApiDebugOptions {
	
	public static final String TAG = ApiDebugOptions.class.getSimpleName();
	
	public static final boolean isDebug = false;
	
	public static final boolean isChinaDebug = true;
}
