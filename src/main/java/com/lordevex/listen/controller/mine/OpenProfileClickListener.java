package com.lordevex.listen.controller.mine;

import android.view.View;

class OpenProfileClickListener implements View.OnClickListener {
    final MineFragment fragment;

    OpenProfileClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProfile();
    }
}
