/*
 * Opens the avatar picker in the main content frame through the fragment's replaceFragment when
 * the edit view is clicked.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

import com.lordevex.listen.view.home.sub.settings.AvatarFragment;

class OpenAvatarListener implements View.OnClickListener {
	final BabyInfoFragment owner;

	OpenAvatarListener(BabyInfoFragment babyInfoFragment) {
		owner = babyInfoFragment;
	}

	@Override
	public void onClick(View v) {
		owner.replaceFragment(new AvatarFragment());
	}
}
