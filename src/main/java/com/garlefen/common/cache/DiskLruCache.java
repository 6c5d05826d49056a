package com.garlefen.common.cache;

import android.content.Context;

import com.garlefen.common.util.EncryptUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A folder of files named after their keys. Files are written at createFilePath(key) by the
 * caller; openCache deletes the oldest ones while the folder is above its size.
 */
public class DiskLruCache {

	private File mCacheDir;

	private DiskLruCache(File cacheDir) {
		mCacheDir = cacheDir;
	}

	public static File getDiskCacheDir(Context context, String uniqueName) {
		return new File(context.getCacheDir(), uniqueName);
	}

	public static DiskLruCache openCache(Context context, File cacheDir, long maxByteSize) {
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			return null;
		}
		File[] files = cacheDir.listFiles();
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.valueOf(b.lastModified()).compareTo(a.lastModified());
			}
		});
		long size = 0;
		for (File file : files) {
			size += file.length();
			if (size > maxByteSize) {
				file.delete();
			}
		}
		return new DiskLruCache(cacheDir);
	}

	public String createFilePath(String key) {
		return new File(mCacheDir, "cache_" + EncryptUtils.getMd5(key.getBytes())).getAbsolutePath();
	}

	public boolean containsKey(String key) {
		return new File(createFilePath(key)).exists();
	}
}
