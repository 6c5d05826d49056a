package com.lordevex.listen.controller.mine;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {
    final MineFragment fragment;

    SecondActionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openProfile();
    }
}
