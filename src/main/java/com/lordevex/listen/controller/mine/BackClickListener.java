package com.lordevex.listen.controller.mine;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MineMenuClickListener fragment;

    BackClickListener(MineMenuClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.owner.getActivity().onBackPressed();
    }
}
