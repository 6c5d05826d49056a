/*
 * Subscribe-button listener: a VIP user gets an UnsubscribeFragment in place of the content in
 * current_activity_fragment, any other user is sent to SubscribeActivity.
 */
package com.lordevex.listen.view.home.sub.settings;

import android.view.View;

import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.view.subscribe.SubscribeActivity;
import com.lordevex.listen.view.subscribe.UnsubscribeFragment;

class SubscriptionClickListener implements View.OnClickListener {
	final SubscriptionFragment fragment;
	SubscriptionClickListener(SubscriptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// userDao is set in SubscriptionFragment.handleArguments, which has to run before a click.
		if (fragment.userDao.isVipUser()) {
			UnsubscribeFragment ufragment = new UnsubscribeFragment();

			FragmentUtils.replaceDefault(R.id.current_activity_fragment,
					fragment.getFragmentManager(), ufragment);
		} else {
			SubscribeActivity.start(fragment.getActivity());

		}
	}
	
}
