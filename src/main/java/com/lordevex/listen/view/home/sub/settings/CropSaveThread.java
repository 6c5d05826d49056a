/*
 * Worker thread that takes the cropped bitmap from the crop result, saves it as a timestamped JPEG
 * through ImageUtils, records the file on the fragment and posts the bitmap to the handler.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.garlefen.common.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CropSaveThread extends Thread {
	final AvatarFragment fragment;
	
	private final Intent resultIntent;
	private final Handler handler;
	private final int requestCode;
	
	CropSaveThread(AvatarFragment fragment,int requestCode,Intent resultIntent,Handler handler) {
		this.fragment = fragment;
		this.requestCode = requestCode;
		this.resultIntent = resultIntent;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		// Only request 10 reads a bitmap from the data extra; for any other code bitmap stays null
		// and nothing is saved or posted.
		if (requestCode == 10)
			bitmap = resultIntent.getExtras().getParcelable("data");

		if (bitmap != null) {

			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyyMMddHHmmss");
			// Timestamp to the second, so the name is crop_ plus 14 digits plus .jpg; two crops
			// saved in the same second get the same name.
			String fileName = "crop_"
					+ dateFormat.format(new Date()) + ".jpg";
			try {
				ImageUtils.saveImage(fragment.getActivity(), fileName, bitmap);
				// Points avatarFile at fileName in the activity's files directory; skipped if
				// saveImage throws.
				fragment.avatarFile = new File(fragment.getActivity().getFilesDir(),
						fileName);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The bitmap is posted even when saving failed, so the preview changes while
			// avatarFile keeps its old value.
			Message message = new Message();
			message.what = 1;
		
			message.obj = bitmap;
			handler.sendMessage(message);
		}
	}
}
