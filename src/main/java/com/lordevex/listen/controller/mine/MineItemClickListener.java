/*
 * Opens account screens by the clicked row's tag: 0 opens the baby profile if one is stored, or
 * the avatar picker if not; 1 opens the user center on tab 1; 2 opens the subscription screen with
 * the cached VIP flag.
 */
package com.lordevex.listen.controller.mine;

import android.os.Bundle;
import android.view.View;

import com.lordevex.listen.view.home.sub.settings.AvatarFragment;
import com.lordevex.listen.view.home.sub.settings.BabyInfoFragment;
import com.lordevex.listen.view.home.sub.settings.SubscriptionFragment;
import com.lordevex.listen.view.home.sub.settings.UserCenterFragment;

class MineItemClickListener implements View.OnClickListener {
	final MineFragment owner;

	MineItemClickListener(MineFragment mineFragment) {
		owner = mineFragment;
	}

	@Override
	public void onClick(final View v) {
		// Every row MineFragment wires carries an Integer tag.
		switch ((Integer) v.getTag()) {
		case 0:
			if (owner.settingsModel.getBabyInfo() != null) {
				// This is the imported settings BabyInfoFragment, not the same-named controller in
				// this package, because a single-type import takes precedence.
				owner.replaceFragment(new BabyInfoFragment());
			} else {
				owner.replaceFragment(new AvatarFragment());
			}
			break;
		case 1:
			Bundle userInfoTab = new Bundle();
			userInfoTab.putInt("userinfo", 1);
			UserCenterFragment userCenter = new UserCenterFragment();
			userCenter.setArguments(userInfoTab);
			owner.replaceFragment(userCenter);
			break;
		case 2:
			Bundle subscriptionPack = new Bundle();
			subscriptionPack.putBoolean("vip", owner.isVip);
			SubscriptionFragment subscription = new SubscriptionFragment();
			subscription.setArguments(subscriptionPack);
			owner.replaceFragment(subscription);
		}
	}
}
