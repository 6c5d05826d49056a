/*
 * A click on any view opens the profile through the MineFragment passed in.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

class BabyEntryClickListener implements View.OnClickListener {
    final MineFragment fragment;

    BabyEntryClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProfile();
    }
}
