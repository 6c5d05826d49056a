/*
 * Avatar click listener that opens the fragment's picker dialog with a gallery item at index 0 and
 * a camera item at index 1.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.view.View;

class AvatarOptionsListener implements View.OnClickListener {
	final AvatarFragment fragment;

	AvatarOptionsListener(AvatarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Order matters: showPickOptions treats index 0 as the gallery.
		final CharSequence[] items = { "手机相册", "手机拍照" };
		fragment.showPickOptions(items);
	}
}
