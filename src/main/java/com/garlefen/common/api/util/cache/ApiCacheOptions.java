package com.garlefen.common.api.util.cache;

import android.content.Context;

import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;

import java.io.File;

public class ApiCacheOptions {
	public static final long ONE_MINUTE_EXPIRE = 1000*60;
	/**
	 * 1000*60*60*24 = 86400000 ms fits in int. A larger int product would overflow before widening
	 * to long.
	 */
	public static final long EXPIRE_DEFAULT = 1000*60*60*24;
	/**
	 * -1 and 0 are markers kept beside the millisecond spans, not durations.
	 */
	public static final long CACHE_REFRESHED = -1;
	public static final long CACHE_RETAIN = 0;
	
	/**
	 * getting api cache dir
	 * @param context
	 */
	public static File getApiCacheDir(Context context) {
		return AQUtility.getCacheDir(context);
	}
	
	/**
	 * setting api cache dir
	 * @param dir 
	 */
	public static void setApiCacheDir(File dir) {
		AQUtility.setCacheDir(dir);
	}
	
	/**
	 * clear all cache files in api cache dir
	 * @param context
	 */
	public static void clearCacheDir(Context context) {
		File dir = AQUtility.getCacheDir(context);
		// A zero trigger size and target size make cleanCache remove every file in the directory.
		AQUtility.cleanCache(dir, 0, 0);
	}
	
	/**
	 * clearing the in-memory bitmap cache
	 */
	public static void clearCacheWhenLowMemery() {
		// Only the in-memory bitmap cache is cleared. Files on disk stay.
		BitmapAjaxCallback.clearCache();
	}
	
	/**
	 * clearing cache asynchronously with the given limits
	 * @param context
	 * @param ensureTime
	 * @param cacheSize 
	 */
	public static void clearAsyncCache(Context context,long ensureTime,long cacheSize) {
		// This runs in the background, so files may remain when the call returns.
		AQUtility.cleanCacheAsync(context, ensureTime, cacheSize);
	}
	/**
	 * clearing cache asynchronously with the default limits
	 * @param context
	 */
	public static void clearAsyncCache(Context context) {
		AQUtility.cleanCacheAsync(context);
	}
	

}
