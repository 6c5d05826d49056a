package com.garlefen.common.util;

import java.io.File;

public class FileUtils {

	/**
	 * Bytes of every file under dir; 0 when it does not exist.
	 */
	public static long getDirSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += file.isDirectory() ? getDirSize(file) : file.length();
			}
		}
		return size;
	}
}
