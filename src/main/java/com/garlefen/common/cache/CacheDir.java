/*
 * Gives the app cache directory and the size of its aquery subfolder as a one-decimal megabyte
 * string.
 */
package com.garlefen.common.cache;

import android.content.Context;

import com.garlefen.common.util.FileUtils;

import java.io.File;
import java.text.DecimalFormat;

public  class CacheDir {
	
	public static File getCacheDir(Context context){
		return context.getCacheDir();
	}
	
	/**
	 * Measures only the aquery subfolder in megabytes of 10^6 bytes: 2,500,000 bytes gives "2.5".
	 */
	public static String getCacheDirSize(Context context){	 
		File file = new File(getCacheDir(context).getAbsoluteFile()+File.separator+"aquery");
		long size=FileUtils.getDirSize(file);
		// Integer division drops the bytes under 1000 before scaling, so 2,500,999 bytes still
		// formats as 2.5.
		long kiloBytes= size/1000;
		double megaBytes= kiloBytes/1000.0;
		DecimalFormat df = new DecimalFormat("0.0");
		return df.format(megaBytes);
	}
}
