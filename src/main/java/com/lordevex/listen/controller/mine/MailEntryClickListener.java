/*
 * Same as the baby entry handler: a click on any view opens the profile through the given
 * MineFragment.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

class MailEntryClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MailEntryClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProfile();
    }
}
