/*
 * Saves bitmaps into the app's private files folder.
 */
package com.garlefen.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

	/**
	 * Writes the bitmap as a JPEG to getFilesDir()/fileName.
	 */
	public static void saveImage(Context context, String fileName, Bitmap bitmap) throws IOException {
		OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			// 100 is the highest JPEG quality; the finally closes the stream even when compress
			// throws.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			out.close();
		}
	}
}
