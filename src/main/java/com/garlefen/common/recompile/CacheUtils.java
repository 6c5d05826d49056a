/*
 * Copies every file under assets/cache/aquery into the app cache directory on a background thread.
 * Files already present are skipped, so an existing copy is never refreshed. It returns true once
 * all files are processed, and false if any IOException stops the copy partway.
 */
package com.garlefen.common.recompile;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 将assets中的aquery缓存文件复制到应用缓存目录
 */
public class CacheUtils extends AsyncTask<Void, Void, Boolean> {
	Activity act;

	public CacheUtils(Activity act) {
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		FileOutputStream fos = null;
		try {
			String[] list = act.getAssets().list("cache/aquery");
			// Builds the target directory path from getCacheDir() and creates it, with any missing
			// parents, when absent.
			File cache = new File(act.getCacheDir() + "/aquery");
			if (cache.exists() == false)
				cache.mkdirs();
			// One 1 KB buffer is reused for every file; a 2.5 KB asset, for example, is written in
			// three chunks of 1024, 1024 and 512 bytes.
			byte[] buffer = new byte[1024];
			for (String fileName : list) {
				InputStream input = act.getAssets().open("cache/aquery/" + fileName);
				File file = new File(cache.getPath(), fileName);
				if (file.exists() == false) {
					fos = new FileOutputStream(file);
					int count;
					// read returns -1 at end of stream, which ends the loop.
					while ((count = input.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
					fos.flush();
					fos.close();
				}
				input.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the last output stream if an exception left it open.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return false;
	}
}
