package com.garlefen.common.imageshared;

import android.content.Intent;
import android.net.Uri;

public class CropImage {

	/**
	 * The system crop screen; its result carries the square bitmap as the extra "data".
	 */
	public static Intent startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		return intent;
	}
}
