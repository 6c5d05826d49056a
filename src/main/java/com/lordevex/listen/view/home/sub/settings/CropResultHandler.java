/*
 * Main-thread handler that shows the bitmap CropSaveThread posts with what 1 in the fragment's
 * avatar view and makes the view visible.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class CropResultHandler extends Handler {
	final AvatarFragment fragment;
	/**
	 * The no-argument Handler constructor binds to the creating thread's looper, so this must be
	 * built on the main thread, as onActivityResult does.
	 */
	CropResultHandler(AvatarFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 1:
				// Other what values and null objects are ignored.
				if (message.obj != null) {
					
					
					fragment.avatarView.setImageBitmap((Bitmap) message.obj);
					fragment.avatarView.setVisibility(View.VISIBLE);
				}
				break;
		}
	
	}
};
