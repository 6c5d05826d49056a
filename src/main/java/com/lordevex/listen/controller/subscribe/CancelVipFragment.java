/*
 * Controls the VIP cancel screen: bindCancelButton wires the cancel text to a confirmation dialog,
 * and cancelVip sends the unsubscribe request with the stored token, handing the reply to a new
 * CancelVipCallback.
 */
package com.lordevex.listen.controller.subscribe;

import android.content.Context;

import com.androidquery.AQuery;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.childrenlisten.dialog.MessageDialog;
import com.lordevex.listen.model.login.UserDao;

public class CancelVipFragment extends BaseController {
    /**
     * Assigned by CancelVipClickListener when the dialog is shown; null until then.
     */
    MessageDialog dialog;
    UserDao userDao;

    public CancelVipFragment(Context context, AQuery query) {
        super(context, query);
        userDao = new UserDao(context);
    }

    public void cancelVip() {
        String token = userDao.getToken();
        VoiceRequests.unsubscribeProduct(mContext, token, new CancelVipCallback(this));
    }

    public void bindCancelButton() {
        aq.id(R.id.mVipCancelText).clicked(new CancelVipClickListener(this));
    }
}
