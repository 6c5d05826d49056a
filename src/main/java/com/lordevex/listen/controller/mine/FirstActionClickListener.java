package com.lordevex.listen.controller.mine;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    FirstActionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProfile();
    }
}
