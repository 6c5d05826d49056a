/*
 * Opens the subscription screen, using the mine fragment's context, only when the fragment's isVip
 * flag is false; for a VIP user the click does nothing.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

import com.lordevex.listen.view.subscribe.SubscribeActivity;

class SubscribeClickListener implements View.OnClickListener {
    final MineFragment fragment;

    SubscribeClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isVip)
            SubscribeActivity.start(fragment.context);
    }
}
