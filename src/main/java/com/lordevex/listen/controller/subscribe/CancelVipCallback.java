/*
 * Receives the server reply to the unsubscribe request sent by CancelVipFragment.cancelVip. On a
 * 200 status with a success message it clears the local VIP state through UserDao, resets
 * LoginFragment.subscribed and swaps the VIP layouts. A server-side failure, or a false result
 * from the local cancel, shows the server message. Any other status shows nothing.
 */
package com.lordevex.listen.controller.subscribe;

import com.androidquery.callback.AjaxStatus;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.model.bean.BasicMessage;

class CancelVipCallback implements IDataCallbackListener {
    final CancelVipFragment owner;

    CancelVipCallback(CancelVipFragment owner) {
        this.owner = owner;
    }

    public void handleCancelResponse(String response,
            int requestCode, AjaxStatus status) {
        if (status.getCode() == 200) {
            BasicMessage message = JSON.parseObject(response,
                    BasicMessage.class);
            if (message.isSuccess()) {
                // The server has already accepted the cancellation at this point; if the local
                // update returns false, the user sees the server message and the layout stays as
                // it was.
                if (owner.userDao.cancelVip()) {
                    LoginFragment.subscribed = false;
                    owner.aq.id(R.id.mVipNoActionText).gone();
                    owner.aq.id(R.id.mVipContainLayout).visible();
                } else {
                    UserApp.showMessage(owner.mContext, message.getMessage());
                }
            } else {
                UserApp.showMessage(owner.mContext, message.getMessage());
            }
        }

    }

    /**
     * 请求服务器回应
     */
    @Override
    public void onSuccess(Object response,
            int requestCode, AjaxStatus status) {
        handleCancelResponse((String) response, requestCode, status);
    }

    @Override
    public void onError(int code, String error) {

    }
}
