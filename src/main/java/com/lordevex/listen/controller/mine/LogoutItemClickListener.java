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
    public void onItemClick(android.widget.AdapterView adapterview, View view, int i, long l) {
        switch (i) {
        case 1:
            ApiDebug.showLogInfo(owner.getActivity(), "" + i);
            owner.userDao.logout();
            owner.getActivity().onBackPressed();
            break;
        }
    }
}
