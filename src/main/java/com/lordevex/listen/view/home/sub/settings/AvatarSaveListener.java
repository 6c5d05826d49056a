/*
 * Save-button listener that uploads the cropped image when one was saved, otherwise submits the
 * baby info alone through the presenter.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.view.View;

class AvatarSaveListener implements View.OnClickListener {
	final AvatarFragment fragment;
	AvatarSaveListener(AvatarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	
		// avatarFile is only set after CropSaveThread saves a crop.
		if(fragment.avatarFile!=null)
			fragment.presenter.uploadFace(fragment.avatarFile);
		else
			fragment.presenter.submitBabyInfo();
		
	}

}
