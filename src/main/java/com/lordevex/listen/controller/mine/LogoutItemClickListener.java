/*
 * Handles taps on the account option list: only position 1, the logout row, acts, logging the
 * position, logging out through the fragment's UserDao and navigating back; a tap on the telephone
 * row at position 0 does nothing.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;
import android.widget.AdapterView;

import com.garlefen.common.api.util.debug.ApiDebug;

class LogoutItemClickListener implements AdapterView.OnItemClickListener {
    final ChangePasswordFragment owner;

    LogoutItemClickListener(ChangePasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (position) {
        case 1:
            ApiDebug.showLogInfo(owner.getActivity(), "" + position);
            owner.userDao.logout();
            owner.getActivity().onBackPressed();
            break;
        }
    }
}
