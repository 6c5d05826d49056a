package com.garlefen.common.api.util.debug;

import android.content.Context;

/**
 * Debug output is disabled; these methods do nothing.
 */
public class ApiDebug {
	/**
	 * Callers still build their message strings even though nothing is written.
	 */
	public static void Log(Class classObj,String msg) {
	}
	
	public static void Log(String tag,String msg,Class classObj){
	}

	public static void showLogInfo(Context context,String msg) {
	}

	public static void LogError(Class classObj,String msg,int code) {
	}
	
}
