/*
 * Triggers back navigation on the activity reached through two owner links, from the menu listener
 * to its owner.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MineMenuClickListener owner;

    BackClickListener(MineMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.getActivity().onBackPressed();
    }
}
